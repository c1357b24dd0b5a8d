/*
 * Checks, from one start production, that every terminal and production reference can be matched
 * in each lexical state that may be in force where it appears. An error is reported when none of
 * those states can start it, and a warning, if enabled, when only some cannot. States are boolean
 * vectors indexed like grammar.lexicalStates; each visit takes the states possible before a vertex
 * and returns those possible after it, built from the vertex's stored first- and last-token
 * states. A production body is walked only for states not yet checked for that production, which
 * ends recursion, and totals are printed at the end.
 */
package visitor;

import java.util.HashMap;
import java.util.Vector;

import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;
import welletor.VertexSequence;

import syntaxtree.NodeToken;

public class ContextInsensitiveVisitor implements SingleArguVisitor<boolean[], boolean[]> {

	private boolean printWarnings;
	private int noOfLexicalStates;
	private Vector<String> lexicalStates;
	private int firstProductionNumber;
	private int noOfErrors;
	private int noOfWarnings;
	private HashMap<String, Integer> pv;
	/**
	 * Rows are production numbers from pv and columns lexical states; true means that production's
	 * body was already walked starting in that state.
	 */
	private boolean[][] checkedLexicalStates;

	/**
	 * The number is the index in grammar.productions of the production the walk starts from.
	 */
	public ContextInsensitiveVisitor (int firstTechnicalProductionNumber, boolean printWarnings) {
		this.printWarnings = printWarnings;
		this.firstProductionNumber = firstTechnicalProductionNumber;
	}

	@Override
	public boolean[] visit (Grammar g, boolean[] inStates) {

		this.lexicalStates = g.lexicalStates;
		this.noOfLexicalStates = g.lexicalStates.size ();
		pv = g.pv;

		ProductionVertex productionVertex = g.productions.elementAt (firstProductionNumber);

		this.checkedLexicalStates = new boolean[g.productions.size ()][g.lexicalStates.size ()];

		// Only the start production's body is walked directly; other productions are reached
		// through references, so unreachable ones are never checked.
		productionVertex.v.accept (this, inStates);

		System.err.println ("\nDetected "+ noOfErrors +" errors and "+ noOfWarnings +" warnings.");

		return null;
	}

	@Override
	public boolean[] visit (ProductionVertex productionVertex, boolean[] inStates) {

		// Copied, as in the visits below, so that the OR leaves the vertex's own states unchanged.
		boolean[] outStates = productionVertex.getOutStatesOfLastTokens ().clone ();

		inStates = inStates.clone ();

		// isOptional() == 1 means the production may match nothing, so the states before it may
		// also be the states after it.
		if(productionVertex.isOptional () == 1) {
			for(int i = 0; i < outStates.length; i++) {
				outStates[i] |= inStates[i];
			}
		}

		isSubset ("Production may not be parsed", "in Production", inStates, productionVertex.getInStatesOfFirstTokens (), productionVertex.production);

		boolean visitChild = false;

		// Only descend for lexical states not yet checked for this production
		for (int l = 0; l < noOfLexicalStates; l++) {
			if (inStates[l]) {
				// Already-checked states are dropped from the local copy; e.g. input {0,2} with
				// state 0 already checked walks the body with {2} only.
				if (checkedLexicalStates[pv.get (productionVertex.toString ())][l])
					inStates[l] = false;
				else {
					checkedLexicalStates[pv.get (productionVertex.toString ())][l] = true;
					visitChild = true;
				}
			}
		}

		if(visitChild)
			productionVertex.v.accept (this, inStates);

		// Returned even when the body is skipped, since it comes from stored data rather than from
		// the walk.
		return outStates;
	}

	@Override
	public boolean[] visit (VertexChoice vertexChoice, boolean[] inStates) {

		for(int i = 0; i < vertexChoice.choices.size (); i++) {
			vertexChoice.choices.elementAt (i).accept (this, inStates);
		}

		// Alternatives are walked only for their checks; the result is the choice's stored
		// last-token states.
		return vertexChoice.getOutStatesOfLastTokens ();
	}

	@Override
	public boolean[] visit (VertexSequence vertexSequence, boolean[] inStates) {

		for(int i = 0; i < vertexSequence.sequence.size (); i++) {
			inStates = vertexSequence.sequence.elementAt (i).accept (this, inStates);
		}

		return inStates;
	}

	@Override
	public boolean[] visit (VertexList vertexList, boolean[] inStates) {

		// A repetition may follow another, so the body is checked with the input joined to the
		// states after the last tokens.
		boolean[] outStates = vertexList.getOutStatesOfLastTokens ().clone ();

		for(int i = 0; i < inStates.length; i++) {
			outStates[i] |= inStates[i];
		}

		return vertexList.v.accept (this, outStates);
	}

	@Override
	public boolean[] visit (VertexListOptional vertexListOptional, boolean[] inStates) {

		boolean[] outStates = vertexListOptional.getOutStatesOfLastTokens ().clone ();

		for(int i = 0; i < inStates.length; i++) {
			outStates[i] |= inStates[i];
		}

		// Unlike VertexList, the body's result is dropped and the union is returned, which keeps
		// the input for zero repetitions.
		vertexListOptional.v.accept (this, outStates);

		return outStates;
	}

	@Override
	public boolean[] visit (VertexOptional vertexOptional, boolean[] inStates) {

		// The body's output is joined with the input because the optional part may be skipped.
		boolean[] outStates = vertexOptional.v.accept (this, inStates).clone ();

		for(int i = 0; i < inStates.length; i++) {
			outStates[i] |= inStates[i];
		}

		return outStates;
	}

	@Override
	public boolean[] visit (TokenVertex tokenVertex, boolean[] inStates) {

		isSubset ("Token not defined", "Terminal", inStates, tokenVertex.getInStatesOfFirstTokens (), tokenVertex.token);

		return tokenVertex.getOutStatesOfLastTokens();
	}

	/**
	 * Lists each active state of subset that superset lacks. An error is printed when the missing
	 * count equals the active count, which includes the case of no active states at all. A warning
	 * is printed only when some but not all are missing and warnings are enabled.
	 */
	public void isSubset (String errorMessage, String context, boolean[] subset, boolean[] superset, NodeToken token) {

		int noOfActiveStates = 0;
		int totalErrors = 0;
		String errorText = new String ();

		for (int i = 0; i < subset.length; i++) {
			if (subset[i]) {
				noOfActiveStates++;
				if (!superset[i]) {
					errorText += "\t" + lexicalStates.get (i) + "\n";
					totalErrors++;
				}
			}
		}

		if(noOfActiveStates == totalErrors)
			printError (errorMessage, context, false, errorText, token);
		else if(totalErrors > 0 && printWarnings)
			printError (errorMessage, context,  true, errorText, token);
	}

	/**
	 * Writes to standard error and increments the count that the grammar visit prints at the end.
	 */
	public void printError(String error, String context, boolean warn, String errorText, NodeToken token) {

		if (warn) {
			System.err.print ("Warning : ");
			noOfWarnings++;
		} else {
			System.err.print ("Error : ");
			noOfErrors++;
		}

		System.err.println ("at line " + token.beginLine + ", column " + token.beginColumn + " at " + context + " \"" + token + "\"");
		System.err.println (error + " in Lexical States :");
		System.err.print (errorText);
	}
}
