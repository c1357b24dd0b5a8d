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

/**
 * Ordered run of vertices; didChange tells whether the last merge brought anything new.
 */
public class VertexSequence implements Vertex {

    public VertexSequence(Vertex vertex, int noOfLexicalStates) {
        // The constructor always adds one vertex, so sequence is never empty and print can read
        // element 0.
        sequence.add(vertex);

        outStatesOfLastTokens = new boolean[noOfLexicalStates];
        inStatesOfFirstTokens = new boolean[noOfLexicalStates];
        outStates = new boolean[noOfLexicalStates][noOfLexicalStates + 1];
    }

    public void addVertex(Vertex vertex) {
        sequence.add(vertex);
    }

    public void setOutStates(boolean[][] newStates) {
        // Merges into the existing matrix in place instead of replacing it, so states only
        // accumulate.
        compare(outStates, newStates);
    }

    public void setOutStatesOfLastTokens(boolean[] lastTokens) {
        compare(outStatesOfLastTokens, lastTokens);
        // didChange reflects only the most recent compare call, so each setter must test it right
        // after its own compare.
        if (didChange) {
            outStatesOfLastTokens = lastTokens.clone();
        }
    }

    public void setInStatesOfFirstTokens(boolean[] firstTokens) {
        compare(inStatesOfFirstTokens, firstTokens);
        if (didChange) {
            inStatesOfFirstTokens = firstTokens.clone();
        }
    }

    /**
     * didChange latches on the first new cell, but every cell is still ORed. For example,
     * local {F,T,F} with onComing {T,T,F} sets didChange and leaves local as {T,T,F}. onComing
     * must be at least as large as local.
     */
    public void compare(boolean[][] local, boolean[][] onComing) {
        didChange = false;

        for (int i = 0; i < local.length; i++) {
            for (int j = 0; j < local[i].length; j++) {
                if (!didChange) {
                    didChange = onComing[i][j] && !local[i][j];   //true if new
                }
                local[i][j] |= onComing[i][j];
            }
        }
    }

    // the local/onComing can only be outStatesOfLastTokens/inStatesOfFirstTokens
    // at this moment
    public void compare(boolean[] local, boolean[] onComing) {
        // Does not modify local; it stops at the first difference and the caller then replaces the
        // whole array. For example, {T,F} against {T,T} gives true at index 1, and equal arrays
        // give false.
        didChange = false;

        for (int i = 0; i < local.length; i++) {
            didChange = local[i] ^ onComing[i];  //true if different

            if (didChange) {
                return;
            }
        }
    }

    /**
     * Returns 0 as soon as any child is 0; otherwise 2 if any child is 2, else 1. For example,
     * children 1,2,1 give 2, and 1,0,2 give 0.
     */
    public int isOptional() {
        int optional = 1;

        for (int i = 0; i < sequence.size(); i++) {
            // if one vertex in sequence not optional, sequence is not optional
            if (sequence.elementAt(i).isOptional() == 0) {
                return 0;
            } else if (sequence.elementAt(i).isOptional() == 2) {
                optional = 2;
            }
        }

        return optional;
    }

    public boolean didChange() {
        return didChange;
    }

    /**
     * The token flag arrays are not cleared here; only the matrix, the change flag and the
     * children are.
     */
    public void reset() {
        didChange = false;

        for (int i = 0; i < outStates.length; i++) {
            Arrays.fill(outStates[i], false);
        }

        for (int i = 0; i < sequence.size(); i++) {
            sequence.elementAt(i).reset();
        }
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
        sequence.elementAt(0).print();

        // Children are printed separated by single spaces.
        for (int i = 1; i < sequence.size(); i++) {
            System.out.print(" ");
            sequence.elementAt(i).print();
        }
    }

    public boolean mark;
    public boolean didChange;

    //the output flags: whether or not the last token is
    //included in the multi-linked token chain in which
    //the token can match an empty-string
    public boolean[] outStatesOfLastTokens;

    //same as the above
    public boolean[] inStatesOfFirstTokens;

    //the output state matrix: the first n*n is the states between
    //tokens, the last column is whether or not the state
    //is nullable --> [][n]
    public boolean[][] outStates;

    public Vector<Vertex> sequence = new Vector<Vertex>();
}
