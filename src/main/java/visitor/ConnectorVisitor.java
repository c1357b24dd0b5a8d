/*
 * Links every production reference inside the production bodies to the body of the definition with
 * the same name, looked up in grammar.productionVertices, so the reference's v becomes the
 * definition's own v object. The walk goes through choices, sequences, lists and optionals but
 * never descends into a referenced body, so recursive rules cannot loop.
 */
package visitor;

import java.util.HashMap;

import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;
import welletor.VertexSequence;

public class ConnectorVisitor implements NoArguVisitor<Void> {

	/**
	 * Name-to-definition map taken from the grammar when the walk starts; the reference visit
	 * reads it.
	 */
	private HashMap<String, ProductionVertex> productionVertices;

	@Override
	public Void visit (Grammar grammar) {

		this.productionVertices = grammar.productionVertices;

		for(int i = 0; i < grammar.productions.size (); i++) {
			grammar.productions.elementAt (i).v.accept (this);
		}
		return null;
	}

	@Override
	public Void visit (ProductionVertex productionVertex) {
		// A name missing from the map makes get return null, and reading .v then throws
		// NullPointerException.
		productionVertex.v = productionVertices.get (productionVertex.toString ()).v;
		return null;
	}

	@Override
	public Void visit (VertexChoice vertexChoice) {

		for(int i = 0; i < vertexChoice.choices.size (); i++) {
			vertexChoice.choices.elementAt (i).accept (this);
		}
		return null;
	}

	@Override
	public Void visit (VertexSequence vertexSequence) {

		for(int i = 0; i < vertexSequence.sequence.size (); i++) {
			vertexSequence.sequence.elementAt (i).accept (this);
		}

		return null;
	}

	@Override
	public Void visit (VertexList vertexList) {
		vertexList.v.accept (this);
		return null;
	}

	@Override
	public Void visit (VertexListOptional vertexListOptional) {
		vertexListOptional.v.accept (this);
		return null;
	}

	@Override
	public Void visit (VertexOptional vertexOptional) {
		vertexOptional.v.accept (this);
		return null;
	}

	@Override
	public Void visit (TokenVertex tokenVertex) {
		return null;
	}
}
