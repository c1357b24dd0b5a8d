/*
 * Builds the production dependency matrix and stores it in the grammar: entry [r][c] is true when
 * the body of production c refers to production r directly. Each body is walked with
 * currentProduction set to its index, and references are recorded without being followed, so only
 * direct dependencies appear.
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

public class DependencyGeneratorVisitor implements NoArguVisitor<Void> {

	/**
	 * Index of the production whose body is being walked; set before each walk and read by the
	 * reference visit.
	 */
	private int currentProduction;


	private HashMap<String, Integer> pv;
	private boolean[][] productionsDependency;

	@Override
	public Void visit (Grammar grammar) {

		this.pv = grammar.pv;

		this.productionsDependency = new boolean[grammar.productions.size ()][grammar.productions.size ()];

		for(int i = 0; i < grammar.productions.size (); i++) {
			currentProduction = i;
			grammar.productions.elementAt (i).v.accept (this);
		}

		grammar.setProductionsDependency (productionsDependency);

		return null;
	}

	@Override
	public Void visit (ProductionVertex productionVertex) {

		// The row is the referenced production and the column the one containing the reference;
		// e.g. production 3 referring to production 1 sets [1][3], and repeat references set the
		// same entry again.
		productionsDependency[pv.get (productionVertex.toString ())][currentProduction] = true;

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
