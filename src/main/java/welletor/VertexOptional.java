/*
 * Represents an optional element that wraps a single VertexChoice and mostly copies or passes
 * through that choice's results. The flag arrays are sized by the number of lexical states n, and
 * outStates has an extra column n for the nullable flag. The setters read from the wrapped choice,
 * so the choice must compute its own out states and token flags first. didChange and reset defer
 * to the choice, isOptional always reports 1, and print shows the choice inside square brackets.
 */
package welletor;

import java.util.Arrays;
import java.util.Vector;

import visitor.Data;
import visitor.GraphGeneratorVisitor;
import visitor.InferenceVisitor;
import visitor.NoArguVisitor;
import visitor.NodeString;
import visitor.SingleArguVisitor;
import visitor.StringsGenerator;

public class VertexOptional implements Vertex {

    public VertexOptional(VertexChoice choice, int noOfLexicalStates) {
        this.v = choice;

        outStatesOfLastTokens = new boolean[noOfLexicalStates];
        inStatesOfFirstTokens = new boolean[noOfLexicalStates];
        outStates = new boolean[noOfLexicalStates][noOfLexicalStates + 1];
    }

    /**
     * clone copies only the outer array, so the rows stay shared with inMatrix, and a later write
     * to either one shows in both.
     */
    public void setInStates(boolean[][] inMatrix) {
        inStates = inMatrix.clone();
    }

    /**
     * Takes the choice's matrix with no closure or nullable adjustment. The clone is shallow, so
     * its rows are shared with the choice.
     */
    public void setOutStates() {
        outStates = v.getOutStates().clone();
    }

    /**
     * The result is the choice's last-token flags ORed with lastTokens. For example, {F,T} with
     * {T,F} gives {T,T}. lastTokens must be at least n long.
     */
    public void setOutStatesOfLastTokens(boolean[] lastTokens) {
        outStatesOfLastTokens = v.getOutStatesOfLastTokens().clone();
        for (int i = 0; i < outStatesOfLastTokens.length; i++) {
            outStatesOfLastTokens[i] |= lastTokens[i];
        }
    }

    public void setInStatesOfFirstTokens(boolean[] firstTokens) {
        inStatesOfFirstTokens = v.getInStatesOfFirstTokens().clone();
        for (int i = 0; i < inStatesOfFirstTokens.length; i++) {
            inStatesOfFirstTokens[i] |= firstTokens[i];
        }
    }

    public int isOptional() {
        return 1;
    }

    public boolean didChange() {
        return v.didChange();
    }

    /**
     * Clears only the token flags. outStates and inStates keep their values until they are set
     * again.
     */
    public void reset() {
        Arrays.fill(outStatesOfLastTokens, false);
        Arrays.fill(inStatesOfFirstTokens, false);

        v.reset();
    }

    public boolean[][] getOutStates() {
        return outStates;
    }

    public boolean[] getOutStatesOfLastTokens() {
        return outStatesOfLastTokens;
    }

    public boolean[] getInStatesOfFirstTokens() {
        return inStatesOfFirstTokens;
    }

    public void setMark() {
        mark = !mark;
    }

    public <R, A> R accept(SingleArguVisitor<R, A> v, A argu) {
        return v.visit(this, argu);
    }

    public void accept(NoArguVisitor v) {
        v.visit(this);
    }

    public void accept(InferenceVisitor v, boolean[] states, boolean[] activeStates, boolean isInWhile, String indent) {
        v.visit(this, states, activeStates, isInWhile, indent);
    }

    public Vector<Data> accept(GraphGeneratorVisitor v, Vector<Data> predecessors, String prefix, String indent, boolean inline) {
        return v.visit(this, predecessors, prefix, indent, inline);
    }

    public void accept(StringsGenerator v, Vector<Vector<NodeString>> strings,
                       Vector<Vector<Boolean>> areAllTerminalAppended, boolean[] outStates) {
        v.visit(this, strings, areAllTerminalAppended, outStates);
    }

    public void print() {
        System.out.print("[");
        v.print();
        System.out.print("]");
    }

    /**
     * setMark toggles this flag on each call instead of setting it.
     */
    public boolean mark;

    //the VertexChoice
    public VertexChoice v;

    //the output flags: whether or not the last token is
    //included in the multi-linked token chain in which
    //the token can match an empty-string
    public boolean[] outStatesOfLastTokens;

    //same as the above
    public boolean[] inStatesOfFirstTokens;

    //the beginning states
    public boolean[][] inStates;

    //the state matrix: the first n*n is the states between
    //tokens, the last column is whether or not the state
    //is nullable --> [][n]
    public boolean[][] outStates;
}
