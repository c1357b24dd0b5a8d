/*
 * Terminal vertex for one token. It carries the token's original out-state matrix and two
 * per-state vectors that the constructor derives from that matrix. The matrix is indexed
 * [fromState][toState] with an extra column at index n, where n is the number of lexical states.
 * As a Vertex it is never optional, never reports a change, and reset does nothing.
 */
package welletor;

import java.util.Vector;

import syntaxtree.NodeToken;

import visitor.Data;
import visitor.GraphGeneratorVisitor;
import visitor.InferenceVisitor;
import visitor.NoArguVisitor;
import visitor.NodeString;
import visitor.SingleArguVisitor;
import visitor.StringsGenerator;

public class TokenVertex implements Vertex {
  public NodeToken token;
  public boolean[][] outStates;
  public boolean[][] originalOutStates;
  public boolean[] outStatesOfLastTokens;
  public boolean[] inStatesOfFirstTokens;
  public boolean mark = false;

  /**
   * Requires originalOutStates to have n rows, each with at least n+1 columns.
   */
  public TokenVertex(NodeToken token, boolean[][] originalOutStates) {
    this.token = token;
    this.originalOutStates = originalOutStates;
    // ORs column by column across all rows, so state j is set when any state reaches it. With n=2
    // and rows {F,T,_} and {F,F,_}, the result is {F,T}.
    outStatesOfLastTokens = new boolean[this.originalOutStates.length];
    for (int i = 0; i < this.originalOutStates.length; i++)
      for (int j = 0; j < this.originalOutStates.length; j++)
        outStatesOfLastTokens[j] |= this.originalOutStates[i][j];
    // A state counts as an in-state when its row's extra column at index n is false; for example,
    // rows ending in T and F give {false, true}.
    inStatesOfFirstTokens = new boolean[this.originalOutStates.length];
    for (int i = 0; i < this.originalOutStates.length; i++)
      if (!this.originalOutStates[i][this.originalOutStates.length])
        inStatesOfFirstTokens[i] = true;
    // Starts as an all-false n by (n+1) matrix, separate from originalOutStates.
    outStates = new boolean[originalOutStates.length][originalOutStates.length + 1];
  }

  public String toString() {
    return token.toString();
  }

  public int isOptional() {
    return 0;
  }

  public boolean didChange() {
    return false;
  }

  public void reset() {
    // Not necessary
  }

  public boolean[][] getOutStates() {
    return outStates;
  }

  public boolean[][] getOriginalOutStates() {
    return originalOutStates;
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

  public void accept(StringsGenerator v, Vector<Vector<NodeString>> strings, Vector<Vector<Boolean>> areAllTerminalAppended, boolean[] outStates) {
    v.visit(this, strings, areAllTerminalAppended, outStates);
  }

  public void print() {
    System.out.print(token);
  }
}
