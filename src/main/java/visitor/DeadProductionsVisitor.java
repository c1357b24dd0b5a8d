/*
 * Finds productions that cannot be reached from the start production. A depth-first walk marks
 * each production the first time a reference to it is met, then walks that definition's body,
 * looked up by name; the marks also stop recursion. Every production left unmarked is listed on
 * standard error, followed by their count.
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

public class DeadProductionsVisitor implements NoArguVisitor<Void>{

	private int firstProductionNumber;
	/**
	 * Indexed by production number from pv; true once the production has been reached.
	 */
	private boolean[] isProductionEncountered;
	private HashMap<String, Integer> pv;
	private HashMap<String, ProductionVertex> productionVertices;

	public DeadProductionsVisitor(int firstProductionNumber) {
		this.firstProductionNumber = firstProductionNumber;
	}

	@Override
	public Void visit (Grammar grammar) {

		int deadProductions = 0;

		this.pv = grammar.pv;
		this.productionVertices = grammar.productionVertices;

		this.isProductionEncountered = new boolean[grammar.productions.size ()];
		// The start production is visited as a reference, so it is marked like any other.
		grammar.productions.elementAt (firstProductionNumber).accept (this);

		String productions = new String ();
		for(int i = 0; i < grammar.productions.size (); i++) {
			if(!isProductionEncountered[i]) {
				productions += "\t" + grammar.productions.elementAt (i) + "\n";
				deadProductions++;
			}
		}

		// The list is printed only when non-empty, but the count is printed in every case, zero
		// included.
		if(productions.length () > 0)
			System.err.println ("The Grammar has following dead productions :\n" + productions);

		System.err.println ("\nDetected "+ deadProductions +" dead productions.\n");
		return null;
	}

	@Override
	public Void visit (ProductionVertex productionVertex) {

		// Marked before its body is walked, so a rule that refers to itself, directly or through
		// others, is walked once.
		if(!isProductionEncountered[pv.get (productionVertex.toString ())]) {
			isProductionEncountered[pv.get (productionVertex.toString ())] = true;
			// The body is taken from productionVertices by name rather than from the reference's
			// own v.
			productionVertices.get (productionVertex.toString ()).v.accept (this);
		}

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
