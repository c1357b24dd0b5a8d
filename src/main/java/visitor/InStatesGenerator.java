package visitor;

import java.util.LinkedList;

import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;
import welletor.VertexSequence;

/**
 * Worklist fixpoint that stores on each vertex the in states of its first tokens. Results live on
 * the vertices; the visit methods return them only so enclosing vertices can combine them.
 */
public class InStatesGenerator implements SingleArguVisitor<boolean[], boolean[] > {


	public boolean[] visit(Grammar g, boolean[] inStates) {

		//workList is a linked list of ProductionVertices which need
		// to be processed
		// we start with the first production and queue all of the
		// others, and then loop through the items in the workList,
		// visiting them one-by-one
		boolean[] outStates = new boolean[g.lexicalStates.size()];
		// Production 0 is processed first and every other production is queued once up front. A
		// production can be queued again each time one it depends on changes.
		LinkedList<ProductionVertex> workList = new LinkedList<>();
		for(int i=1; i<g.productions.size(); i++) {
			workList.offer(g.productions.elementAt(i));
		}
		ProductionVertex productionVertex = g.productions.elementAt(0);
		
		while (productionVertex!=null) {

			//visit the body of the ProductionVertex
			productionVertex.v.accept(this, outStates);

			// Dependents are re-queued only on a change, so the loop ends once a whole pass over
			// the queue changes nothing.
			if (productionVertex.didChange()) {
				//lookup the productionVertex for the
				// ProductionVertices which depend on this one
				// and iterate over them and add them to the
				// worklist
				int n = g.pv.get(productionVertex.toString());
				for (int i=0; i<g.productions.size(); i++) {
					if (g.productionsDependency[n][i]) {
						workList.add(g.productions.elementAt(i));
					}
				}
			}
			productionVertex = workList.poll();
		}
		// The grammar-level result is returned as null; callers read the states from the vertices.
		return null;
	}
    
	//this visitor method for ProductionVertices returns the in states
	// of the first tokens of the ProductionVertex
	public boolean[] visit(ProductionVertex v, boolean[] inStates) {
		return v.getInStatesOfFirstTokens();
	}

	//visit each of the choices, then recompute and return the in
	// states of the first tokens of the VertexChoice
	public boolean[] visit(VertexChoice v, boolean[] inStates) {
		for(int i=0; i<v.choices.size(); i++) {
			v.choices.elementAt(i).accept(this, inStates);
		}
		v.setInStatesOfFirstTokens();
		return v.getInStatesOfFirstTokens();
	}

	//visit the elements of the VertexSequence from last to first,
	// passing each one the states returned by the element after it
	public boolean[] visit(VertexSequence v, boolean[] inStates) {
		boolean[] newInStates = inStates;
		// The last element receives the caller's inStates and each earlier one receives its
		// successor's result. An empty sequence stores inStates unchanged.
		for(int i=v.sequence.size()-1; i>=0; i--) {
			newInStates = v.sequence.elementAt(i).accept(this, newInStates);
		}
		v.setInStatesOfFirstTokens(newInStates);
		return v.getInStatesOfFirstTokens();
	}

	//visit the Vertex in the list, then recompute and return the in
	// states of the first tokens of the list
	public boolean[] visit(VertexList v, boolean[] inStates) {
		v.v.accept(this, inStates);
		v.setInStatesOfFirstTokens();
		return v.getInStatesOfFirstTokens();
	}
	
	//visit the underlying vertex, then combine the existing
	// outStatesOfLastTokens of the VertexListOptional with the inStates
	public boolean[] visit(VertexListOptional v, boolean[] inStates) {
		v.v.accept(this, inStates);
		// The clone keeps the caller's array unmodified. Element-wise OR: inStates {true,false}
		// with outStatesOfLastTokens {false,true} gives {true,true}.
		boolean[] newInStates = inStates.clone();
		for(int i=0; i<inStates.length; i++) {
			newInStates[i] = newInStates[i] | v.outStatesOfLastTokens[i];
		}
		v.setInStatesOfFirstTokens(newInStates);
		return v.getInStatesOfFirstTokens();
	}
	
	public boolean[] visit(VertexOptional v, boolean[] inStates) {
		v.v.accept(this, inStates);
		// The setter joins the body's states, stored on it above, with the incoming ones.
		v.setInStatesOfFirstTokens(inStates);
		return v.getInStatesOfFirstTokens();
	}

	public boolean[] visit(TokenVertex v, boolean[] inStates) {
		return v.getInStatesOfFirstTokens();
	}
}
