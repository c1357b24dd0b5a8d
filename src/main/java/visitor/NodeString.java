/*
 * A singly linked chain of nodes, each holding terminal text, an optional production name, a state
 * array and a state mapping. The copy constructor duplicates the whole chain. generateStrings
 * walks the chain, appending each node's text and its production's expansion to every output
 * buffer, and passes the same remapped in-states vector on through next. toString prints the chain
 * for inspection.
 */
package visitor;

import java.util.HashMap;
import java.util.Vector;

public class NodeString {

	public StringBuffer terminalString;
	public String production;
    public boolean[] b;
	public int[] inStatesForProduction;
	public NodeString next;
	
	/**
	 * The buffer and arrays are stored as given, not copied; next starts null, so the node ends a
	 * chain until it is linked.
	 */
	public NodeString(StringBuffer terminalString, String production, boolean[] states, int[] inStatesForProduction) {
		this.terminalString = terminalString;
		this.production = production;
		this.next = null;
		this.b = states;
		this.inStatesForProduction = inStatesForProduction;
	}

	/**
	 * Deep copy: every node in temp's chain gets its own buffer, strings and arrays, so edits to
	 * the copy leave the source chain untouched.
	 */
	public NodeString(NodeString temp) {
		this.terminalString = new StringBuffer(temp.terminalString);
		if(temp.production!=null) {
			this.production = new String(temp.production);
		} else {
			this.production = null;
		}
		this.b = temp.b.clone();
		this.inStatesForProduction = temp.inStatesForProduction.clone();
		NodeString ns = this;
		NodeString tempNS;
		while(temp.next!=null) {
			temp = temp.next;
			tempNS = null;
			if(temp.production!=null) {
				tempNS = new NodeString(new StringBuffer(temp.terminalString),
										new String(temp.production),
										temp.b.clone(),
										temp.inStatesForProduction.clone());
			} else {
				tempNS = new NodeString(new StringBuffer(temp.terminalString),
										null,
										temp.b.clone(),
										temp.inStatesForProduction.clone());
			}
			ns.next = tempNS;
			ns = tempNS;
		}
	}
	
	/**
	 * The trailing space separates successive terminal pieces.
	 */
	public void append(StringBuffer sb) {
		this.terminalString.append(sb).append(" ");
	}

	//appends the terminal string of this node, followed by the
	// expansion of its production and of the following nodes, to
	// each of the StringBuffers in productions; the inStates are
	// first mapped through inStatesForProduction
	public void generateStrings(HashMap<String, ProductionExpansion> productionExpansions, Vector<StringBuffer> productions,
								Vector<Integer> inStates)
	{
		int n = productions.size();

		// An entry equal to b.length is left as is; any other entry is replaced in place, so the
		// caller sees the change. For example, entry 1 with inStatesForProduction {2,0} becomes 0.
		for (int i=0; i<inStates.size(); i++) {
			if (inStates.elementAt(i) != this.b.length) {
				inStates.set(i, this.inStatesForProduction[inStates.elementAt(i)]);
			}
		}
		if(this.production!=null) {
			// One empty buffer per output lets the production be expanded separately, then
			// appended after this node's text.
			Vector<StringBuffer> tempProductions = new Vector<StringBuffer>();
			for(int i=0; i<productions.size(); i++) {
				tempProductions.add(new StringBuffer());
			}
			productionExpansions.get(this.production).generateStrings(productionExpansions, tempProductions, inStates);
			for(int i=0; i<n; i++) {
				productions.elementAt(i).append(this.terminalString).append(tempProductions.elementAt(i));
			}
			// A node with a production must have a successor here, and the remapped inStates carry
			// on to it.
			this.next.generateStrings(productionExpansions, productions, inStates);
		} else {
			for(int i=0; i<n; i++) {
				productions.elementAt(i).append(this.terminalString);
			}
		}
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		NodeString ns = this;
		// Each node except the last prints its production in braces; only the last node's
		// production may be null.
		while(ns.next!=null) {
			sb.append(ns.terminalString);
			for(int i=0;i<ns.b.length; i++) {
				sb.append(ns.b[i]).append(ns.inStatesForProduction[i]);
			}
			sb.append("{").append(new StringBuffer(ns.production)).append("} ");
			ns = ns.next;
		}
		sb.append(ns.terminalString);
		for(int i=0;i<ns.b.length; i++) {
			sb.append(ns.b[i]).append(ns.inStatesForProduction[i]);
		}
		if(ns.production!=null) {
			sb.append("{").append(new StringBuffer(ns.production)).append("} ");
		}
		return sb.toString();
	}
	
}
