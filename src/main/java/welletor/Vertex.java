package welletor;

import java.util.Vector;

import visitor.Data;
import visitor.GraphGeneratorVisitor;
import visitor.InferenceVisitor;
import visitor.NoArguVisitor;
import visitor.NodeString;
import visitor.SingleArguVisitor;
import visitor.StringsGenerator;

/**
 * Common node type of the operator tree. Each accept forwards to the visitor overload for the
 * concrete class.
 */
public interface Vertex {
  /**
   * 0 means not optional; VertexChoice lets 2 override 1.
   */
  int isOptional();

  boolean didChange();

  void reset();

  boolean[][] getOutStates();

  boolean[] getOutStatesOfLastTokens();

  boolean[] getInStatesOfFirstTokens();

  /**
   * Every implementation shown here toggles the mark.
   */
  void setMark();

  <R, A> R accept(SingleArguVisitor<R, A> v, A argu);

  void accept(NoArguVisitor v);

  void accept(InferenceVisitor v, boolean[] inStates, boolean[] outStates, boolean transitiveProduction, String lookahead);

  Vector<Data> accept(GraphGeneratorVisitor v, Vector<Data> tokenDatas, String predecessors, String lookahead, boolean hasDotChanged);

  void accept(StringsGenerator v, Vector<Vector<NodeString>> lr1Strings, Vector<Vector<Boolean>> lr1Lookaheads, boolean[] ls);

  void print();
}
