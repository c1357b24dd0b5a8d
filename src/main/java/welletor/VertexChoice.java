/*
 * Alternatives node holding one or more sequences. Its out-state matrix and first- and last-token
 * vectors are the OR of its alternatives' arrays. Each set method first clears didChange, then ORs
 * in only those alternatives whose didChange is true, and sets didChange again if any were. Bits
 * are only ever added. reset clears the matrix and sets didChange back to true, but it leaves the
 * two vectors as they are.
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

public class VertexChoice implements Vertex {
  public Vector<VertexSequence> choices;
  public boolean[][] outStates;
  public boolean didChange = true;
  public boolean[] outStatesOfLastTokens;
  public boolean[] inStatesOfFirstTokens;
  public boolean mark = false;

  /**
   * For n lexical states this makes two vectors of length n and an n by (n+1) matrix. The
   * alternatives' arrays must be at least this large, because the merge loops index them using
   * this object's sizes.
   */
  public VertexChoice(VertexSequence v, int noOfLexicalStates) {
    this.outStatesOfLastTokens = new boolean[noOfLexicalStates];
    this.inStatesOfFirstTokens = new boolean[noOfLexicalStates];
    this.outStates = new boolean[noOfLexicalStates][noOfLexicalStates + 1];
    choices = new Vector<VertexSequence>();
    choices.add(v);
  }

  public void addVertex(VertexSequence v) {
    choices.add(v);
  }

  /**
   * For example, if alternative A has outStates[0][1] set and B has [1][2] set, and both changed,
   * then both bits become set here. An alternative that did not change adds nothing in this call.
   */
  public void setOutStates() {
    didChange = false;
    for (int i = 0; i < choices.size(); i++) {
      if (choices.elementAt(i).didChange()) {
        didChange = true;
        boolean[][] outStates = choices.elementAt(i).getOutStates();
        for (int j = 0; j < this.outStates.length; j++)
          for (int k = 0; k < this.outStates[j].length; k++)
            this.outStates[j][k] |= outStates[j][k];
      }
    }
  }

  public void setOutStatesOfLastTokens() {
    didChange = false;
    for (int i = 0; i < choices.size(); i++)
      if (choices.elementAt(i).didChange()) {
        didChange = true;
        boolean[] outStatesOfLastTokens = choices.elementAt(i).getOutStatesOfLastTokens();
        for (int j = 0; j < this.outStatesOfLastTokens.length; j++)
          this.outStatesOfLastTokens[j] |= outStatesOfLastTokens[j];
      }
  }

  public void setInStatesOfFirstTokens() {
    didChange = false;
    for (int i = 0; i < choices.size(); i++)
      if (choices.elementAt(i).didChange()) {
        didChange = true;
        boolean[] inStatesOfFirstTokens = choices.elementAt(i).getInStatesOfFirstTokens();
        for (int j = 0; j < this.inStatesOfFirstTokens.length; j++)
          this.inStatesOfFirstTokens[j] |= inStatesOfFirstTokens[j];
      }
  }

  /**
   * Any alternative that returns 0 makes the result 0 at once; otherwise the result is 2 if any
   * alternative returns 2, else 1. For example, {1,2,1} gives 2 and {2,0} gives 0.
   */
  public int isOptional() {
    int isOptional = 1;
    for (int i = 0; i < choices.size(); i++) {
      if (choices.elementAt(i).isOptional() == 0)
        return 0;
      else if (choices.elementAt(i).isOptional() == 2)
        isOptional = 2;
    }
    return isOptional;
  }

  public boolean didChange() {
    return didChange;
  }

  /**
   * Setting didChange to true makes the next set call count this node as changed; each alternative
   * is then reset in turn.
   */
  public void reset() {
    didChange = true;
    for (int i = 0; i < outStates.length; i++)
      Arrays.fill(outStates[i], false);
    for (int i = 0; i < choices.size(); i++)
      choices.elementAt(i).reset();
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

  public void accept(StringsGenerator v, Vector<Vector<NodeString>> strings, Vector<Vector<Boolean>> areAllTerminalAppended, boolean[] outStates) {
    v.visit(this, strings, areAllTerminalAppended, outStates);
  }

  /**
   * Relies on at least one alternative being present, which the constructor ensures.
   */
  public void print() {
    System.out.print("( ");
    choices.elementAt(0).print();
    for (int i = 1; i < choices.size(); i++) {
      System.out.print(" | ");
      choices.elementAt(i).print();
    }
    System.out.print(" )");
  }
}
