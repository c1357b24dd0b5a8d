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

/**
 * Walks from the first production and prints to System.err the productions and tokens that may not
 * be parsed in the lexical states reaching them.
 */
public class InferenceVisitor {

	//if printWarnings == true then we're going to print warnings
	private boolean printWarnings;    
	private int noOfLexicalStates;    
	private int firstProductionNumber;
	private int noOfErrors, noOfWarnings, noOfRootErrors;
	//this is used in the visitor method for ProductionVertex's
	private int checkedLexicalStates[][];
	private Vector<String> lexicalStates;
	private HashMap<String, Integer> pv;

	/**
	 * firstProductionNumber is the index into g.productions where the traversal starts.
	 */
	public InferenceVisitor(int firstProductionNumber, boolean printWarnings) {
		this.printWarnings = printWarnings;
		this.firstProductionNumber = firstProductionNumber;
	}

	public void visit(Grammar g, boolean[] states, boolean[] activeStates,
			  boolean isInWhile, String indent) {

		// Counters are reset on every call so the summary covers only this run.
		noOfErrors = noOfWarnings = noOfRootErrors = 0;
		//keep the lexical states and pv in fields instead of passing
		// them around from method to method during the traversal
		lexicalStates = g.lexicalStates;
		noOfLexicalStates = g.lexicalStates.size();
		pv = g.pv;

		String newIndent = new String();

		//checkedLexicalStates has one row per production, indexed
		// through the pv map, and one column per lexical state; it
		// remembers in which lexical states a production was already
		// checked, so that the inferencing of the ProductionVertex
		// does not occur multiple times unnecessarily
		checkedLexicalStates = new int[g.productions.size()][g.lexicalStates.size()];
		// visit production vertex
		g.productions.elementAt(firstProductionNumber).accept(this, states, activeStates,
									   isInWhile, newIndent);
		System.err.println("\nDetected " + noOfErrors + " errors, " + noOfWarnings + " warnings"
					 + " and " + noOfRootErrors + " root errors.");
	}

	//visits a productionVertex
	public void visit(ProductionVertex v, boolean[] states, boolean[] activeStates,
			  boolean isInWhile, String indent) {

		// A copy, because states that were already checked are cleared here and must stay set in
		// the caller's array.
		boolean[] outStates = states.clone();
		boolean visitDeeper = false;
		String errorWarning;
		StringBuffer errors = new StringBuffer();
		StringBuffer warnings = new StringBuffer();

		for(int fromState=0; fromState<noOfLexicalStates; fromState++) {
			if(outStates[fromState]) {

				//states already checked for this production are not
				// visited again: 1 means no problem was found, 2 a
				// warning and 3 an error
				if(checkedLexicalStates[pv.get(v.toString())][fromState] == 1) {
					outStates[fromState] = false;
				} else if(checkedLexicalStates[pv.get(v.toString())][fromState] == 2) {
					outStates[fromState] = false;
					warnings.append(indent).append("\t").append(lexicalStates.elementAt(fromState)).append("\n");
				} else if(checkedLexicalStates[pv.get(v.toString())][fromState] == 3) {
					outStates[fromState] = false;
					errors.append(indent).append("\t").append(lexicalStates.elementAt(fromState)).append("\n");
				} else {
					//below: visitDeeper is true IFF
					// there is at least one fromState not checked yet
					visitDeeper = true;
					// True if any real target state is set in this row.
					boolean hasTransitions = false;
					for(int toState=0; toState<noOfLexicalStates; toState++) {
						hasTransitions = hasTransitions | v.v.outStates[fromState][toState];
					}
					// Rows have noOfLexicalStates+1 entries. When the extra last one is set, the
					// state is reported as a warning if some transition also exists and as an
					// error otherwise.
					if(v.v.outStates[fromState][noOfLexicalStates]) {
						if(hasTransitions) {
							warnings.append(indent).append("\t").append(lexicalStates.get(fromState)).append("\n");
							checkedLexicalStates[pv.get(v.toString())][fromState] = 2;
						} else {
							errors.append(indent).append("\t").append(lexicalStates.get(fromState)).append("\n");
							checkedLexicalStates[pv.get(v.toString())][fromState] = 3;
						}
					} else {
						checkedLexicalStates[pv.get(v.toString())][fromState] = 1;
					}
				}
			}
		}
		// Counted once per production, however many states are listed.
		if(printWarnings && warnings.length()>0) {
			errorWarning="Warning : ";
			System.err.print(indent + errorWarning);
			System.err.println("at line " + v.production.beginLine + ", column "
								   + v.production.beginColumn + " for production \""
								   + v.production + "\"");
			System.err.println(indent + "Production may not be parsed in Lexical States :");
			System.err.print(warnings);
			noOfWarnings++;
		}
		if(errors.length()>0) {
			errorWarning="Error : ";
			System.err.print(indent + errorWarning);
			System.err.println("at line " + v.production.beginLine + ", column "
								   + v.production.beginColumn + " for production \""
								   + v.production + "\"");
			System.err.println(indent + "Production may not be parsed in Lexical States :");
			System.err.print(errors);
			noOfErrors++;
		}
		// The body is visited only if at least one state was unchecked, and then only with those
		// states, passed as both states and activeStates.
		if(visitDeeper) {
			// One extra tab per nesting level in the printed report.
			indent += "\t";
			v.v.accept(this, outStates, outStates, isInWhile, indent);
		}
	}

	//cycle through the choices
	public void visit(VertexChoice v, boolean[] states, boolean[] activeStates,
			  boolean isInWhile, String indent) {

		for(int i=0; i<v.choices.size(); i++) {
			v.choices.elementAt(i).accept(this, states, activeStates, isInWhile, indent);
		}
	}

	//visit each of the elements in the sequence
	public boolean[] visit(VertexSequence v, boolean[] states, boolean[] activeStates,
				 boolean isInWhile, String indent) {

		// For each element, collects the states reachable from activeStates through its out-state
		// matrix. The element is visited only if some active state has the extra last column set.
		boolean hasNonOptionalVertices, activeStatesForThis;
		boolean[][] outStatesForThis = null;
		boolean[] outStates;
		for(int i=0; i<v.sequence.size(); i++) {
			activeStatesForThis = false;
			hasNonOptionalVertices = false;
			outStates = new boolean[noOfLexicalStates];
			outStatesForThis = v.sequence.elementAt(i).getOutStates();
			for(int fromState=0; fromState<noOfLexicalStates; fromState++) {
				if(activeStates[fromState]) {
					for(int toState=0; toState<noOfLexicalStates; toState++) {
						if(outStatesForThis[fromState][toState]) {
							hasNonOptionalVertices = true;
							outStates[toState] = true;
						}
					}
					activeStatesForThis = activeStatesForThis | outStatesForThis[fromState][noOfLexicalStates];
				}
			}
			// If no active state leads to any target, a copy of the element's
			// outStatesOfLastTokens is used instead.
			if(!hasNonOptionalVertices) {
				outStates = v.sequence.elementAt(i).getOutStatesOfLastTokens().clone();
				hasNonOptionalVertices = !hasNonOptionalVertices;
			}
			if(activeStatesForThis) {
				// For elements after the first, states is the outStates computed for the previous
				// element. activeStates stays the caller's for the whole sequence.
				v.sequence.elementAt(i).accept(this, states, activeStates, isInWhile, indent);
			}
			states = outStates;
			isInWhile = hasNonOptionalVertices;
		}
		// Returns the caller's own states array when the sequence is empty.
		return states;
	}

	//update states to include new from states that this list
	// adds in the loop
	public void visit(VertexList v, boolean[] states, boolean[] activeStates,
			  boolean isInWhile, String indent) {

		// A copy, so the added states do not leak to the caller. Example: with outStates[0][1] and
		// [1][2] set and only state 0 active, newStates gains 1 and 2.
		boolean[] newStates = states.clone();

		// Shared by all start states, so a state already expanded from an earlier start is not
		// expanded again.
		boolean[] visited = new boolean[noOfLexicalStates];
		for(int i=0; i<v.outStates.length; i++) {
			if(activeStates[i]) {
				update(i, newStates, visited, v.outStates);
			}
		}
		v.v.accept(this, newStates, activeStates, isInWhile, indent);
	}

	//update the states to include new from states that this
	// optional list adds in the loop
	public void visit(VertexListOptional v, boolean[] states, boolean[] activeStates,
			  boolean isInWhile, String indent) {

		boolean[] newStates = states.clone();
		boolean[] visited = new boolean[noOfLexicalStates];
		for(int i=0; i<v.outStates.length; i++) {
			if(activeStates[i]) {
				update(i, newStates, visited, v.outStates);
			}
		}
		v.v.accept(this, newStates, activeStates, isInWhile, indent);
	}

	public void visit(VertexOptional v, boolean[] states, boolean[] activeStates,
			  boolean isInWhile, String indent) {

		v.v.accept(this, states, activeStates, isInWhile, indent);
	}

	//visits a TokenVertex
	public void visit(TokenVertex v, boolean[] states, boolean[] activeStates,
			  boolean isInWhile, String indent) {

		// Same classification as for productions, but based on originalOutStates and filtered by
		// states rather than activeStates.
		boolean hasTransitions=false;
		StringBuffer errors = new StringBuffer();
		StringBuffer warnings = new StringBuffer();
		String errorWarning;
		for(int fromState=0; fromState<noOfLexicalStates; fromState++) {
			if(states[fromState]) {
				hasTransitions = false;
				for(int toState=0; toState<noOfLexicalStates; toState++) {
					hasTransitions = hasTransitions | v.originalOutStates[fromState][toState];
				}
				if(v.originalOutStates[fromState][noOfLexicalStates]) {
					if(hasTransitions) {
						warnings.append(indent).append("\t").append(lexicalStates.get(fromState)).append("\n");
					} else {
						errors.append(indent).append("\t").append(lexicalStates.get(fromState)).append("\n");
					}
				}
			}
		}
		if(printWarnings && warnings.length()>0) {
			errorWarning="Warning : ";
			System.err.print(indent + errorWarning);
			System.err.println("at line " + v.token.beginLine + ", column "
								   + v.token.beginColumn + " for Token \""
								   + v + "\"");
			System.err.println(indent + "Token not defined in Lexical States :");
			System.err.print(warnings);
			noOfWarnings++;
		}
		if(errors.length()>0) {
			errorWarning="Error : ";
			System.err.print(indent + errorWarning);
			System.err.println("at line " + v.token.beginLine + ", column "
								   + v.token.beginColumn + " for Token \""
								   + v + "\"");
			System.err.println(indent + "Token not defined in Lexical States :");
			System.err.print(errors);
			noOfErrors++;
			// Root errors are counted only at tokens.
			noOfRootErrors++;
		}
	}

	//used in the VertexList and VertexListOptional visitor methods
	//
	//next is a matrix of lexical states, such that next[from][to]
	// is true if state "to" can be reached from state "from";
	// this marks in nextStates every state reachable from state,
	// using visitedStates so that no state is followed twice
	public void update(int state, boolean[] nextStates, boolean[] visitedStates, boolean[][] next) {
		// Marked before recursing so that cycles in next terminate. Recursion depth is at most the
		// number of states. state itself is added only if some path leads back to it.
		visitedStates[state] = true;
		for(int i=0; i<next.length; i++) {
			if(next[state][i]) {
				nextStates[i] = true;
				if(!visitedStates[i]) {
					update(i, nextStates, visitedStates, next);
				}
			}
		}
	}
}
