/*
 * Computes, for every vertex of the grammar graph, a boolean matrix of lexical state reachability,
 * where entry [i][j] means a parse that starts in state i can be in state j after the construct,
 * and an extra last column is carried along from the input. The grammar visit seeds an identity
 * matrix and analyzes each production body. It then reruns every production that references one
 * whose result changed, until the work list is empty. Inner visits thread the matrix through
 * sequences, give each alternative the same input, repeat lists until didChange() reports no
 * change, and combine stored matrices with the input by boolean product or OR.
 */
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

public class AnalyzerVisitor implements SingleArguVisitor<boolean[][], boolean[][]> {

	public boolean[][] visit (Grammar grammar, boolean[][] outStates) {

		grammar.reset ();
		int noOfLexicalStates = grammar.lexicalStates.size ();

		// Identity start: from state i only state i is reached before anything is parsed. The
		// extra column noOfLexicalStates starts false.
		boolean[][] inStates = new boolean[noOfLexicalStates][noOfLexicalStates + 1];
		for (int i = 0; i < noOfLexicalStates; i++) {
			inStates[i][i] = true;
		}

		ProductionVertex productionVertex;

		// Work list of productions whose dependents must be re-analyzed
		LinkedList<ProductionVertex> workList = new LinkedList<> ();
		for (int i = 0; i < grammar.productions.size (); i++) {

			productionVertex = grammar.productions.elementAt (i);
			do {

				// Each pass starts from the identity matrix; clone() copies only the outer array,
				// so the rows are shared with inStates.
				productionVertex.v.accept (this, inStates.clone ());
				if(productionVertex.didChange ()) {
					// This production's row in productionsDependency marks the productions whose
					// bodies refer to it; they are queued so their results take in the new value,
					// and the loop ends once no queued production changes.
					for (int j = 0; j < grammar.productions.size (); j++) {
						if (grammar.productionsDependency[grammar.pv.get (productionVertex.toString ())][j]) {
							workList.add (grammar.productions.elementAt (j));
						}
					}
				}
			} while((productionVertex = workList.poll ()) != null);
		}

		return null;
	}

	public boolean[][] visit (ProductionVertex productionVertex, boolean[][] outStates) {

		// Uses the body's matrix as last stored rather than re-analysing the referenced
		// production; the grammar-level work list reruns callers when that matrix changes.
		boolean[][] bodyOutStates = productionVertex.v.outStates;

		// Allocated on first use as n rows by n + 1 columns; within this visitor it is only ORed
		// into, so it can grow but not shrink across passes.
		if (productionVertex.outStates == null)
			productionVertex.outStates = new boolean[outStates.length][outStates.length + 1];

		// Boolean matrix product: if state i reaches j before the call and the body takes j to k,
		// then i reaches k after it. E.g. outStates[0][2] and bodyOutStates[2][1] set give
		// result[0][1].
		for (int i = 0; i < outStates.length; i++) {
			for (int j = 0; j < outStates.length; j++) {
				if (outStates[i][j]) {
					for(int k = 0; k < outStates[i].length; k++) {
						productionVertex.outStates[i][k] |= bodyOutStates[j][k];
					}
				}
			}
			// Extra column keeps a flag already set in the input row; the body's own flag arrives
			// through the product above, because k runs over all n + 1 columns.
			productionVertex.outStates[i][outStates.length] |= outStates[i][outStates.length];
		}

		return productionVertex.getOutStates ();
	}

	public boolean[][] visit (VertexChoice vertexChoice, boolean[][] outStates) {

		for(int i = 0; i < vertexChoice.choices.size (); i++) {
			vertexChoice.choices.elementAt (i).accept (this, outStates);
		}

		// Called only after every alternative has stored its own matrix, each computed from the
		// same input.
		vertexChoice.setOutStates ();

		return vertexChoice.getOutStates ();
	}

	public boolean[][] visit (VertexSequence vertexSequence, boolean[][] outStates) {

		for(int i = 0; i < vertexSequence.sequence.size (); i++) {
			// Each element's output is the next element's input; an empty sequence returns its
			// input unchanged.
			outStates = vertexSequence.sequence.elementAt (i).accept (this, outStates);
		}

		vertexSequence.setOutStates (outStates);

		return vertexSequence.getOutStates ();
	}

	public boolean[][] visit (VertexList vertexList, boolean[][] outStates) {

		// Feeds the body its own output again, covering one, two and more repetitions, until
		// didChange() reports the list's matrix as stable.
		do {
			outStates = vertexList.v.accept (this, outStates);
		} while (vertexList.didChange ());

		for (int i = 0; i < vertexList.outStates.length; i++) {
			for (int j = 0; j < vertexList.outStates[i].length; j++) {
				vertexList.outStates[i][j] |= vertexList.v.outStates[i][j];
			}
		}

		return vertexList.getOutStates ();
	}

	public boolean[][] visit (VertexListOptional vertexListOptional, boolean[][] outStates) {

		// Zero repetitions: the input is ORed in first, so a state the list could leave untouched
		// stays reachable; e.g. identity input keeps [0][0] set.
		for (int i = 0; i < vertexListOptional.outStates.length; i++) {
			for (int j = 0; j < vertexListOptional.outStates[i].length; j++) {
				vertexListOptional.outStates[i][j] |= outStates[i][j];
			}
		}

		do {
			outStates = vertexListOptional.v.accept (this, outStates);
		} while (vertexListOptional.didChange ());

		for (int i = 0; i < vertexListOptional.outStates.length; i++) {
			for (int j = 0; j < vertexListOptional.outStates[i].length; j++) {
				vertexListOptional.outStates[i][j] |= vertexListOptional.v.outStates[i][j];
			}
		}

		return vertexListOptional.getOutStates ();
	}

	public boolean[][] visit (VertexOptional vertexOptional, boolean[][] outStates) {

		// The returned matrix is ignored; the body's stored matrix is read below instead.
		vertexOptional.v.accept (this, outStates);

		for (int i = 0; i < vertexOptional.outStates.length; i++) {
			for (int j = 0; j < vertexOptional.outStates[i].length; j++) {
				// Union of the input (part skipped) and the body's stored matrix (part taken
				// once).
				vertexOptional.outStates[i][j] |= outStates[i][j] | vertexOptional.v.outStates[i][j];
			}
		}

		return vertexOptional.getOutStates ();
	}

	public boolean[][] visit (TokenVertex tokenVertex, boolean [][]outStates) {

		boolean[][] originalOutStates = tokenVertex.getOriginalOutStates ();

		// Same product as for a production reference, using the token's original matrix; e.g.
		// outStates[1][1] and original[1][3] set give the token [1][3].
		for (int i = 0; i < outStates.length; i++) {
			for (int j = 0; j < outStates.length; j++) {
				if (outStates[i][j]) {
					for(int k = 0; k < outStates[i].length; k++) {
						tokenVertex.outStates[i][k] |= originalOutStates[j][k];
					}
				}
			}
			tokenVertex.outStates[i][outStates.length] |= outStates[i][outStates.length];
		}

		return tokenVertex.getOutStates ();
	}
}
