/*
 * Repetition node wrapping a choice v, printed as v followed by "+". setOutStates adopts v's
 * matrix and closes it transitively, so a state that reaches another after several repetitions
 * reaches it directly; it also records which starting states reach the extra column n. The
 * in-states of first tokens combine v's vector with the vector passed to setOutStatesOfLastTokens.
 * isOptional is always 0, while didChange and the last-token getter come from v.
 */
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

public class VertexList implements Vertex {
  public VertexChoice v;
  public NodeToken operator;
  public boolean[][] outStates;
  public boolean[] isNullProduced;
  public boolean[] outStatesOfLastTokens;
  public boolean[] inStatesOfFirstTokens;
  public boolean mark = false;

  public VertexList(VertexChoice v, int noOfLexicalStates, NodeToken operator) {
    this.v = v;
    this.operator = operator;
    isNullProduced = new boolean[noOfLexicalStates];
    outStates = new boolean[noOfLexicalStates][noOfLexicalStates + 1];
  }

  /**
   * Stores the given array itself, not a copy.
   */
  public void setOutStates(boolean[][] outStates) {
    this.outStates = outStates;
  }

  public void setOutStates() {
    // Recomputed only when v changed. Because the matrix is v's own array, the closure writes into
    // v's matrix as well.
    if (v.didChange()) {
      outStates = v.getOutStates();
      for (int i = 0; i < outStates.length; i++) {
        boolean[] visitedState = new boolean[outStates.length];
        // Trace with n=3, where row 0 is {F,T,F | F} and row 1 is {F,F,T | T}. At j=1, row 1 is
        // ORed into row 0, giving {F,T,T | T} and setting isNullProduced[0]. The scan then
        // restarts and reaches j=2, which merges row 2. The k loop covers only the n state
        // columns, so column n is handled by the separate test below.
        for (int j = 0; j < outStates[i].length - 1; j++) {
          if (outStates[i][j] && !visitedState[j]) {
            // visitedState merges each target row at most once per source row, so the restarting
            // scan ends after at most n merges.
            visitedState[j] = true;
            for (int k = 0; k < outStates.length; k++)
              outStates[i][k] |= outStates[j][k];
            if (outStates[j][outStates.length])
              outStates[i][outStates.length] = isNullProduced[i] = true;
            // Rescans from state 0 after each merge (the loop's j++ makes -1 into 0), so that
            // newly reached states are followed as well.
            j = -1;
          }
        }
      }
    }
  }

  /**
   * A repetition is never reported as optional, whatever v returns.
   */
  public int isOptional() {
    return 0;
  }

  public boolean didChange() {
    return v.didChange();
  }

  public void reset() {
    Arrays.fill(isNullProduced, false);
    v.reset();
  }

  public boolean[][] getOutStates() {
    return outStates;
  }

  public boolean[] getOutStatesOfLastTokens() {
    return v.getOutStatesOfLastTokens();
  }

  public boolean[] getInStatesOfFirstTokens() {
    return inStatesOfFirstTokens;
  }

  public void setMark() {
    mark = !mark;
  }

  public void setOutStatesOfLastTokens(boolean[] outStatesOfLastTokens) {
    this.outStatesOfLastTokens = outStatesOfLastTokens;
  }

  /**
   * setOutStatesOfLastTokens must have been given an array at least as long as v's in-state
   * vector. The clone leaves v's vector untouched. For example, v's {T,F} with last-token states
   * {F,T} gives {T,T}.
   */
  public void setInStatesOfFirstTokens() {
    this.inStatesOfFirstTokens = v.getInStatesOfFirstTokens().clone();
    for (int i = 0; i < this.inStatesOfFirstTokens.length; i++)
      this.inStatesOfFirstTokens[i] |= outStatesOfLastTokens[i];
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

  public void accept(StringsGenerator v, Vector<Vector<NodeString>> strings, Vector<Vector<Boolean>> areAllTerminalAppended, boolean[] outStates) {
    v.visit(this, strings, areAllTerminalAppended, outStates);
  }

  public void print() {
    v.print();
    System.out.print("+");
  }
}
