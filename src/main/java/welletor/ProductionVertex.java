/*
 * A named production in the vertex graph, holding its name token and, when set, the choice vertex
 * that forms its body. The isNonterminal flag changes behaviour. When it is false, reset and print
 * go to the body and getOutStates returns the body's matrix. When it is true, getOutStates returns
 * this vertex's own public outStates field, and reset and print do nothing. isOptional, didChange
 * and both token-state getters always delegate to the body.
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

public class ProductionVertex implements Vertex {
  private boolean isNonterminal;
  public NodeToken production;
  public VertexChoice v;
  public boolean[][] outStates;
  public boolean mark = false;

  /**
   * The body stays null here, so until v is assigned only calls that skip v can be used, such as
   * toString, or getOutStates and print when isNonterminal is true.
   */
  public ProductionVertex(NodeToken production, boolean isNonterminal) {
    this.isNonterminal = isNonterminal;
    this.production = production;
  }

  public ProductionVertex(NodeToken production, VertexChoice v, boolean isNonterminal) {
    this.isNonterminal = isNonterminal;
    this.production = production;
    this.v = v;
  }

  public boolean isNonterminal() {
    return isNonterminal;
  }

  /**
   * This text is the key under which Grammar stores the production in pv and productionVertices.
   */
  public String toString() {
    return production.toString();
  }

  public int isOptional() {
    return v.isOptional();
  }

  public boolean didChange() {
    return v.didChange();
  }

  public void reset() {
    if (!isNonterminal)v.reset();
  }

  public boolean[][] getOutStates() {
    if (isNonterminal)return outStates;
    else return v.getOutStates();
  }

  public boolean[] getOutStatesOfLastTokens() {
    return v.getOutStatesOfLastTokens();
  }

  public boolean[] getInStatesOfFirstTokens() {
    return v.getInStatesOfFirstTokens();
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
    if (!isNonterminal) {
      System.out.print(" -> ");
      v.print();
      v.getOutStates();
    }
  }
}
