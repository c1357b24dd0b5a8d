/*
 * Holds a named pair of lexical-state vectors with separate in and out names; the constructor and
 * setters store the arrays by reference, and toString returns name.
 */
package visitor;

public class Data {

	public boolean[] inStates, outStates;
	public String name;
	public String inName, outName;

	public Data(boolean[] inStates, boolean[] outStates, String name, String inName, String outName) {
		this.inStates = inStates;
		this.outStates = outStates;
		this.name = name;
		this.inName = inName;
		this.outName = outName;
	}

	public void setInStates (boolean[] inStates) {
		this.inStates = inStates;
	}

	public void setOutStates (boolean[] outStates) {
		this.outStates = outStates;
	}

	public String toString () {
		return name;
	}
}
