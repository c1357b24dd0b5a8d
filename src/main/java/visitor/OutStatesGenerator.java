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
 * Same worklist scheme as InStatesGenerator, but computes the out states of last tokens, flowing
 * front to back.
 */
public class OutStatesGenerator implements SingleArguVisitor<boolean[], boolean[] > {


	public boolean[] visit(Grammar g, boolean[] inStates) {

		boolean[] outStates = new boolean[g.lexicalStates.size()];
		LinkedList<ProductionVertex> workList = new LinkedList<>();
		for(int i=1; i<g.productions.size(); i++) {
			workList.offer(g.productions.elementAt(i));
		}
		ProductionVertex productionVertex = g.productions.elementAt(0);
		
		while (productionVertex!=null) {

			productionVertex.v.accept(this, outStates);
			
			if (productionVertex.didChange()) {
				//lookup the productionVertex for the
				// ProductionVertices which depend on this one
				// and iterate over them and add them to the
				// worklist
				int n = g.pv.get(productionVertex.toString());
				for (int i=0; i<g.productions.size(); i++) {
					if (g.productionsDependency[n][i]) {
						workList.offer(g.productions.elementAt(i));
					}
				}
			}
			productionVertex = workList.poll();
		}
		// The grammar-level result is returned as null; the states are stored on the vertices.
		return null;
	}
    
	public boolean[] visit(ProductionVertex v, boolean[] outStates) {
		return v.getOutStatesOfLastTokens();
	}
	
	//visit each of the choices, then recompute and return the out
	// states of the last tokens of the VertexChoice
	public boolean[] visit(VertexChoice v, boolean[] outStates) {
		for (int i=0; i<v.choices.size(); i++) {
			v.choices.elementAt(i).accept(this, outStates);
		}
		v.setOutStatesOfLastTokens();
		return v.getOutStatesOfLastTokens();
	}

	public boolean[] visit(VertexSequence v, boolean[] outStates) {
		//visit the Vertexes in the VertexSequence front to back,
		// passing each one the states returned by the one before it
		boolean[] temp = outStates;
		for (int i=0; i<v.sequence.size(); i++) {
			temp = v.sequence.elementAt(i).accept(this, temp);
		}
		//update the outStatesOfLastTokens of the VertexSequence
		// to the temp boolean array that was returned from visiting
		// all of the nodes
		v.setOutStatesOfLastTokens(temp);
		return v.getOutStatesOfLastTokens();
	}

	//repeatedly sends the out states of the list body back into
	// the body until no new state is added, then stores and
	// returns them
	public boolean[] visit(VertexList v, boolean[] outStates) {

		boolean[] outStatesOfLastState;
		boolean hasStateChanged;
		
		// One mandatory pass from the incoming states, then the body's own results are fed back
		// until a pass adds nothing. Example: if the body maps {A} to {B} and {B} to {C}, the
		// passes give {B}, then {B,C}, then {B,C} again, which stops the loop.
		boolean[] nextOutStatesOfLastTokens = v.v.accept(this, outStates);
		do {
			//keeps going until nextOutStates doesn't change
			hasStateChanged = false;
			outStatesOfLastState = v.v.accept(this, nextOutStatesOfLastTokens);
			for (int i=0; i<nextOutStatesOfLastTokens.length; i++) {
				if (outStatesOfLastState[i] & !nextOutStatesOfLastTokens[i]) {
					hasStateChanged=true;
				}
				// The union keeps every state reached so far, so the set only grows and the loop
				// is bounded by the number of states.
				outStatesOfLastState[i] = outStatesOfLastState[i] | nextOutStatesOfLastTokens[i];
			}
			nextOutStatesOfLastTokens = outStatesOfLastState;
		} while (hasStateChanged);

		v.setOutStatesOfLastTokens(outStatesOfLastState);
		return v.getOutStatesOfLastTokens();
	}

	//like the VertexList function above, but starts the iteration
	// from the states flowing in, since the body may be skipped
	public boolean[] visit(VertexListOptional v, boolean[] outStates) {
		boolean[] newOutStates;
		// Starts from the incoming states and keeps them in the union, because the body may run
		// zero times.
		boolean[] infiniteLoopTokens = outStates;
		boolean hasChanged;
		do {
			hasChanged=false;
			newOutStates = v.v.accept(this, infiniteLoopTokens);
			for(int i=0; i<outStates.length; i++) {
				if(newOutStates[i] & !infiniteLoopTokens[i]) {
					hasChanged=true;
				}
				newOutStates[i] |= infiniteLoopTokens[i];
			}
			infiniteLoopTokens = newOutStates;
		} while(hasChanged);
		v.setOutStatesOfLastTokens(newOutStates);
		return v.getOutStatesOfLastTokens();
	}

	public boolean[] visit(VertexOptional v, boolean[] outStates) {

		v.v.accept(this, outStates);
		// The body is visited first so it updates its own states; the setter then joins them with
		// the incoming states, which pass through when the body is skipped.
		v.setOutStatesOfLastTokens(outStates);
		return v.getOutStatesOfLastTokens();
	}

    //returns the outStatesOfLastTokens of the token
    public boolean[] visit(TokenVertex v,  boolean[] outStates){
        return v.getOutStatesOfLastTokens();
    }
}
