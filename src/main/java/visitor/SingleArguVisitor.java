/*
 * Declares a generic visitor over the grammar structure: one visit overload for the grammar and
 * for each vertex kind, each taking one argument of type A and returning R.
 */
package visitor;

import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;
import welletor.VertexSequence;

public interface SingleArguVisitor<R, A> {
    R visit(Grammar g, A n);
    R visit(ProductionVertex p, A n);
    R visit(VertexChoice l, A n);
    R visit(VertexSequence s, A n);
    R visit(VertexList l, A n);
    R visit(VertexListOptional l, A n);
    R visit(VertexOptional o, A n);
    R visit(TokenVertex t, A n);
}
