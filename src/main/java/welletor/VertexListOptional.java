package welletor;

import java.util.Arrays;
import java.util.Vector;

import syntaxtree.NodeToken;

import visitor.Data;
import visitor.GraphGeneratorVisitor;
import visitor.InferenceVisitor;
import visitor.NoArguVisitor;
import visitor.NodeString;
import visitor.SingleArguVisitor;
import visitor.StringsGenerator;

/**
 * Repetition of a VertexChoice: states reachable through one pass are closed over any number of
 * passes, and a token becomes nullable when some chain of passes reaches the end.
 */
public class VertexListOptional implements Vertex {

    /**
     * All arrays are sized by noOfLexicalStates n, and outStates takes one extra column n for the
     * nullable flag.
     */
    public VertexListOptional(VertexChoice choice, int noOfLexicalStates, NodeToken operator) {
        this.v = choice;
        this.operator = operator;

        isNullProduced = new boolean[noOfLexicalStates];
        outStatesOfLastTokens = new boolean[noOfLexicalStates];
        inStatesOfFirstTokens = new boolean[noOfLexicalStates];
        outStates = new boolean[noOfLexicalStates][noOfLexicalStates + 1];
    }

    public void setInStates(boolean[][] inMatrix) {
        // Only the outer array is copied; the rows stay shared with inMatrix.
        inStates = inMatrix.clone();
    }

    public void setOutStates() {
        outStates = v.getOutStates().clone();

        //close each row over the states reachable through repetition
        for (int i = 0; i < outStates.length; i++) {
            // visited merges each state into row i at most once, so the restarts below stop after
            // at most n merges.
            boolean[] visited = new boolean[outStates.length];
            // The bound stops before column n, so the nullable flag is never taken as a state.
            for (int j = 0; j < outStates[i].length - 1; j++) {
                if (outStates[i][j] && !visited[j]) {
                    visited[j] = true;
                    for (int k = 0; k < outStates[i].length; k++) {
                        // Column n is ORed as well, so row i inherits row j's nullable flag.
                        outStates[i][k] |= outStates[j][k];
                    }
                    if (outStates[j][outStates.length]) { //the state can reach end
                        isNullProduced[i] = outStates[i][outStates.length] = true;
                    }
                    // The loop's j++ makes this 0, so states added by the merge are checked again.
                    // For example, if 0 reaches 1, 1 reaches 2 and 2 is nullable, row 0 ends with
                    // 1, 2 and nullable set.
                    j = -1;   //start from the beginning
                }
            }
        }

        //from the inStates of this, assign them to the first row/column full path
        boolean[][] newOutStates = new boolean[outStates.length][outStates.length + 1];
        // inStates must have n rows and at least n+1 columns, because column inStates.length is
        // read as the nullable flag.
        for (int i = 0; i < inStates.length; i++) {
            for (int j = 0; j < inStates.length; j++) {
                if (inStates[i][j]) {
                    for (int k = 0; k < inStates[i].length; k++) {
                        newOutStates[i][k] |= outStates[j][k];
                    }
                }
            }
            //set the nullable
            newOutStates[i][inStates.length] |= inStates[i][inStates.length];
        }
        outStates = newOutStates;
    }

    /**
     * Starts from a copy of the child's flags and ORs in lastTokens, so the child's array is left
     * as it was; lastTokens needs at least n entries.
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

    /**
     * 1 is the optional value; VertexSequence reads 0 as not optional and lets 2 override 1.
     */
    public int isOptional() {
        return 1;
    }

    /**
     * This vertex keeps no change flag of its own and reports the child's.
     */
    public boolean didChange() {
        return v.didChange();
    }

    public void reset() {
        // setOutStates only ever sets isNullProduced entries to true, so they must be cleared here
        // before the next pass.
        Arrays.fill(isNullProduced, false);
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
        v.print();
        // The star follows the child as a repetition marker.
        System.out.print("*");
    }

    public boolean mark;
    public NodeToken operator;

    public boolean[] isNullProduced;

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
