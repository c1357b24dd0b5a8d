package visitor;

import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;
import welletor.VertexSequence;

//visitor over the operator tree whose methods take no argument
// besides the visited vertex
public interface NoArguVisitor<R> {
	/**
	 * The Grammar method is the traversal's entry point. Vertex methods are reached through accept
	 * calls on the tree.
	 */
	public R visit(Grammar g);
    public R visit(ProductionVertex v);
	public R visit(VertexChoice v);
	public R visit(VertexSequence v);
	public R visit(VertexList v);
	public R visit(VertexListOptional v);
	public R visit(VertexOptional v);
    public R visit(TokenVertex v);
}
