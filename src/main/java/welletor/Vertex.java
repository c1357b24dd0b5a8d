/*
 * Common contract for nodes of the grammar graph. It covers the optional and changed queries, the
 * state-array getters and reset used by the analysis passes, a toggled mark, and printing. Each
 * visitor kind has its own accept overload, so the visitor's visit method is chosen by the node's
 * own class.
 */
package welletor;

import java.util.Vector;

import visitor.Data;
import visitor.GraphGeneratorVisitor;
import visitor.InferenceVisitor;
import visitor.NoArguVisitor;
import visitor.NodeString;
import visitor.SingleArguVisitor;
import visitor.StringsGenerator;

public interface Vertex {
  /**
   * The implementations shown return 0, 1 or 2; VertexChoice combines its alternatives' values
   * with 0 taking precedence over 2, and 2 over 1.
   */
  int isOptional();

  boolean didChange();

  void reset();

  boolean[][] getOutStates();

  boolean[] getOutStatesOfLastTokens();

  boolean[] getInStatesOfFirstTokens();

  void setMark();

  <R, A> R accept(SingleArguVisitor<R, A> v, A argu);

  void accept(NoArguVisitor v);

  void accept(InferenceVisitor v, boolean[] states, boolean[] activeStates, boolean isInWhile, String indent);

  Vector<Data> accept(GraphGeneratorVisitor v, Vector<Data> predecessors, String prefix, String indent, boolean inline);

  void accept(StringsGenerator v, Vector<Vector<NodeString>> strings, Vector<Vector<Boolean>> areAllTerminalAppended, boolean[] outStates);

  void print();
}
