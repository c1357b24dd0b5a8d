/*
 * Walks a grammar graph and prints it to standard output as a Graphviz digraph, with one cluster
 * per production and nested clusters for choices, sequences, repetitions, optionals and tokens.
 * Each visit returns the Data records at the exit of what it drew, and the caller links its
 * predecessors' out ports to those records' in ports state by state. An edge therefore exists only
 * where a lexical state leaving one part is accepted by the next. Edges are gathered in sorted
 * parallel lists, deduplicated, and printed after the whole walk, once makeRed has coloured those
 * ending at ports whose state nothing downstream accepts. visit(Grammar) must run first, because
 * it sets lexicalStates, which make reads.
 */
package visitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.Vertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;
import welletor.VertexSequence;

public class GraphGeneratorVisitor {
	private StringBuffer edges;
	private int firstProductionNumber;
	public Vector<String> lexicalStates;
	private HashMap<String, Integer> duplicateCheck;
	private HashMap<String, Integer> in;
	private HashMap<String, Integer> out;
	/**
	 * nodeOne, nodeTwo and isRed are parallel lists: entry i is an edge from nodeOne[i] to
	 * nodeTwo[i]. They are kept sorted by source so that addEdge can binary-search them.
	 */
	private ArrayList<String> nodeOne;
	private ArrayList<String> nodeTwo;
	private ArrayList<Boolean> isRed;
	private ArrayList<String> nodes;
	private ArrayList<Boolean> isDone;
	private ArrayList<Boolean> toDo;

	public GraphGeneratorVisitor(int firstProductionNumber) {
		this.firstProductionNumber = firstProductionNumber;
		edges = new StringBuffer();
		duplicateCheck = new HashMap<>();

		nodeOne = new ArrayList<>();
		nodeTwo = new ArrayList<>();
		isRed = new ArrayList<>();

		nodes = new ArrayList<>();
		isDone = new ArrayList<>();
		toDo = new ArrayList<>();
	}

	public Vector<Data> visit(Grammar g, Vector<Data> v, String p,
			String space, boolean inline) {
		lexicalStates = g.lexicalStates;
		String space2 = "    ";
		System.out.println("digraph grammar{");

		// Productions are drawn in stored order. Each gets a null predecessor list and its own
		// name as the prefix that starts every node id inside it.
		for (int i = 0; i < g.productions.size(); i++) {
			System.out.println(space2 + "subgraph cluster_"
					+ g.productions.elementAt(i) + "{");
			System.out.println(space2 + "    "
					+ "label = " + "\"" + g.productions.elementAt(i) + "\""
					+ ";");
			System.out.println(space2 + "    " + "node [ style = filled ]");
			g.productions.elementAt(i).v.accept(this, null,
					g.productions.elementAt(i).toString(), space2 + "    ",
					inline);
			System.out.println(space2 + "}");
		}

		// Colouring has to wait until every production is visited, since a later connect can still
		// flag a port.
		makeRed();
		for (int i = 0; i < nodeOne.size(); i++) {
			System.out.print(nodeOne.get(i) + " -> " + nodeTwo.get(i));
			if (isRed.get(i))
				System.out.print(" [color = red]");
			System.out.println(";");
		}

		System.out.println(edges + "}");

		return null;
	}

	public Vector<Data> visit(ProductionVertex p, Vector<Data> v, String pr,
			String space2, boolean inline) {
		String space = space2 + "    ";

		// The referenced production becomes a box holding only its in and out records, named from
		// the prefix: prefix expr and production term give expr_term_i and expr_term_o.
		Data data = new Data(p.getInStatesOfFirstTokens(),
				p.getOutStatesOfLastTokens(), p.toString(), pr + "_" + p
						+ "_i", pr + "_" + p + "_o");

		Vector<Data> vec = new Vector<Data>();
		vec.add(data);

		System.out.println(space2 + "subgraph cluster_" + pr + "_" + p + "{");
		System.out.println(space2 + "    " + "node [ style = filled ]");
		makeProductions(data, space);
		System.out.println(space2 + "}");
		return vec;
	}

	public Vector<Data> visit(VertexChoice vc, Vector<Data> v, String prefix,
			String space2, boolean inline) {
		String space = space2 + "    ";
		// This record swaps in and out. Its outName is _or_i with the first tokens' in states, so
		// when handed to the alternatives as their predecessor, each one starts from the or's
		// entry box. Its inName is _or_o with the last tokens' out states, so the connect below
		// sends each alternative's end into the exit box.
		Data data = new Data(vc.getOutStatesOfLastTokens(),
				vc.getInStatesOfFirstTokens(), prefix + "_or", prefix
						+ "_or_o", prefix + "_or_i");
		Vector<Data> vec = new Vector<Data>();
		vec.add(data);
		Vector<Data> vec2 = new Vector<Data>();

		// The incoming inline value is ignored. A lone alternative is drawn without clusters of
		// its own, while with two or more the or cluster opens and each alternative's sequence
		// gets a labelled choice cluster.
		inline = true;

		if (vc.choices.size() > 1) {
			System.out.println(space2 + "subgraph cluster_" + prefix + "_or{");
			System.out.println(space2 + "    " + "node [ style = filled ]");
			inline = false;
		}

		for (int i = 0; i < vc.choices.size(); i++) {
			vec2.addAll(vc.choices.elementAt(i).accept(this, vec,
					prefix + "_or_" + i, space, inline));
		}

		makeOrs(data, space, vc.choices.size());
		if (vc.choices.size() > 1) {
			System.out.println(space2 + "}");
		}
		connect(vec2, vec, space, vc);
		// The unswapped record is returned, so the enclosing sequence links into _or_i and
		// continues from _or_o.
		Data data2 = new Data(vc.getInStatesOfFirstTokens(),
				vc.getOutStatesOfLastTokens(), prefix + "_or", prefix
						+ "_or_i", prefix + "_or_o");
		Vector<Data> vec3 = new Vector<Data>();
		vec3.add(data2);
		return vec3;
	}

	public Vector<Data> visit(VertexSequence vs, Vector<Data> v,
			String prefix, String space2, boolean inline) {
		Vector<Data> predecessors, ends;

		predecessors = (Vector<Data>) v.clone();
		String space = space2 + "    ";
		if (!inline) {
			System.out
					.println(space2 + "subgraph cluster_" + prefix + "_choice"
							+ "{");
			System.out.println(space2 + "    " + "label = " + "\"" + "choice "
					+ prefix.substring(prefix.lastIndexOf("_") + 1, prefix.length())
					+ "\"" + ";");
		}

		for (int i = 0; i < vs.sequence.size(); i++) {
			ends = vs.sequence.elementAt(i).accept(this, predecessors,
					prefix + "_" + i, space, inline);
			connect(predecessors, ends, space, vs.sequence.elementAt(i));
			// After an optional element, the next element must be reachable both from before it
			// and from after it, so its ends are added rather than substituted. For A B? C, B gets
			// predecessors {A} and C gets {A, B}.
			if (vs.sequence.elementAt(i).isOptional() == 1) {

				predecessors.addAll(ends);
			} else {
				predecessors = ends;
			}
		}

		if (!inline)
			System.out.println(space2 + "}");
		return predecessors;
	}

	public Vector<Data> visit(VertexList vl, Vector<Data> v, String prefix,
			String space2, boolean inline) {
		String space = space2 + "    ";
		Vector<Data> vec;
		System.out.println(space2 + "subgraph cluster_" + prefix + "{");
		System.out.println(space2 + "    " + "node [ style = filled ]");

		System.out.println(space2 + "label = \"+\";");
		vec = vl.v.accept(this, v, prefix + "_plus", space, inline);
		System.out.println(space2 + "}");
		// Linking every end to every end, itself included, draws the back edge that lets the body
		// repeat.
		connect(vec, vec, space, vl);
		return vec;
	}

	public Vector<Data> visit(VertexListOptional vlo, Vector<Data> v,
			String prefix, String space2, boolean inline) {
		String space = space2 + "    ";
		Vector<Data> vec;
		System.out.println(space2 + "subgraph cluster_" + prefix + "{");
		System.out.println(space2 + "    " + "node [ style = filled ]");

		System.out.println(space2 + "label = \"*\";");
		vec = vlo.v.accept(this, v, prefix + "_plus", space, inline);
		System.out.println(space2 + "}");
		connect(vec, vec, space, vlo);
		return vec;
	}

	public Vector<Data> visit(VertexOptional vo, Vector<Data> v, String prefix,
			String space2, boolean inline) {
		System.out.println(space2 + "subgraph cluster_" + prefix + "_optional"
				+ "{");
		System.out.println(space2 + "    " + "label = " + "\"" + "?" + "\"" + ";");
		// The prefix passes through unchanged and no connection is added here; skipping the part
		// comes from the enclosing sequence through isOptional.
		Vector<Data> vec = vo.v.accept(this, v, prefix, space2 + "    ", inline);
		System.out.println(space2 + "}");
		return vec;
	}

	/**
	 * Counts every token this instance draws and is never reset, so appending it keeps the ids of
	 * repeated tokens distinct.
	 */
	int index = 0;

	public Vector<Data> visit(TokenVertex v, Vector<Data> vec, String prefix,
			String space2, boolean inline) {
		index++;
		Vector<Data> vec2 = new Vector<Data>();
		String name = v.toString();
		String label = name;
		// For a literal, the trailing quote is cut and the label rebuilt with escaped quotes, so
		// text "+" prints as \"+\". The id switches to a run of d's that grows by one per literal,
		// so no quote reaches the id.
		if (label.startsWith("\"")) {
			label = label.substring(0, label.length() - 1);
			label = "\\" + label + "\\\"";
			literalName = literalName + "d";
			name = literalName;
		}
		vec2.add(new Data(v.getInStatesOfFirstTokens(),
				v.getOutStatesOfLastTokens(), name + index, name + index + "_i",
				name + index + "_o"));
		makeTokens(v.getInStatesOfFirstTokens(), v.getOutStatesOfLastTokens(),
				name, label, space2, index);
		return vec2;
	}

	public String literalName = "d";

	public void makeTokens(boolean[] in, boolean[] out, String name,
			String label, String space2, int i) {
		String space = space2 + "    ";
		System.out.println(space2 + "subgraph" + " cluster_" + name + i + "{");
		System.out.println(space + "node [ style = filled ]");

		int outCount = 0;
		int lastIndex = 0;
		System.out.println(space + "label = " + "\"" + label + "\""
				+ ";");
		make(in, name + i + "_i", space, "in");
		make(out, name + i + "_o", space, "out");
		for (int k = 0; k < out.length; k++) {
			if (out[k]) {
				outCount++;
				lastIndex = k;
			}
		}
		
		// with a single out state, every in state leads to it
		for (int k = 0; k < in.length; k++) {
			if (in[k]) {
				String s = name + i + "_i" + ":" + name + i + "_i_" + k;
				// Otherwise in state k goes to out state k. Example: with in states 0 and 2 and
				// only out state 1, outCount is 1 and lastIndex is 1, so for token ID drawn third
				// both ID3_i_0 and ID3_i_2 lead to ID3_o_1.
				String s2 = name + i + "_o" + ":" + name + i + "_o_"
						+ (outCount == 1 ? lastIndex : k);
				addNodes(s);
				addNodes(s2);
				addEdge(s, s2);
			}
		}
		
		System.out.println(space2 + "}");
	}

	public void makeOrs(Data data, String space, int count) {
		if (count > 1) {
			System.out.println(space + "label = " + "\"" + "or" + "\"" + ";");
		}
		// The arguments are reversed to match the swapped Data from visit(VertexChoice), which
		// prints _or_i as in with the first tokens' states and _or_o as out.
		make(data.outStates, data.outName, space, "in");
		make(data.inStates, data.inName, space, "out");
	}

	public void makeProductions(Data data, String space) {
		System.out.println(space + "label = " + "\"" + data.name + "\"" + ";");
		make(data.inStates, data.inName, space, "in");
		make(data.outStates, data.outName, space, "out");
	}

	public void makeLoop(Data data, String space, String label) {
		System.out.println(space + "label = " + "\"" + label + "\"" + ";");
		make(data.inStates, data.inName, space, label);
	}

	/**
	 * Prints one record node with a port per set state: port name_i, labelled lexicalStates[i].
	 * connect and makeTokens address these ports as name:name_i, and inStates may be no longer
	 * than lexicalStates.
	 */
	public void make(boolean[] inStates, String name, String space, String n) {
		System.out.print(space + name + " [ shape = record, label = \" " + n);
		for (int i = 0; i < inStates.length; i++) {
			if (inStates[i])
				System.out.print(" | " + "<" + name + "_" + i + ">" + " "
						+ lexicalStates.elementAt(i));
		}
		System.out.println(" \" ];");
	}

	public void connect(Vector<Data> one, Vector<Data> two, String space,
			Vertex v) {
		for (int i = 0; i < one.size(); i++) {
			for (int j = 0; j < two.size(); j++) {
				connect(one.elementAt(i), two.elementAt(j), space, v);
			}
		}
	}

	public void connect(Data one, Data two, String space, Vertex v) {
		int isEmpty = 0;
		int isSet = 0;
		if (one.outStates != null && two.inStates != null) {
			for (int i = 0; i < one.outStates.length; i++) {

				if (one.outStates[i]) {
					isSet++;
					String s1 = one.outName + ":" + one.outName + "_" + i;
					// Both ports use the same index i, so an edge appears only when the successor
					// accepts the exact state the predecessor leaves in.
					String s2 = two.inName + ":" + two.inName + "_" + i;
					addNodes(s1);
					addNodes(s2);

					if (two.inStates[i]) {
						addEdge(s1, s2);
					} else {
						isEmpty++;
						// addNodes has just run for s1, so the search finds it and index is not
						// negative.
						int index = Collections.binarySearch(nodes, s1);
						toDo.set(index, true);
					}
				}
			}

			// The vertex is marked only when some state is set on the out side and none of them is
			// accepted by the target.
			if (isEmpty > 0 && isEmpty == isSet) {
				v.setMark();
			}
		}
	}

	public void addNodes(String s) {
		int index;
		// When s is absent, binarySearch returns -(insertion point) - 1, so -(index + 1) is where
		// s keeps nodes sorted. The flags are inserted at the same spot to stay aligned, and a
		// name already present is left alone.
		if ((index = Collections.binarySearch(nodes, s)) < 0) {
			nodes.add(-(index + 1), s);
			isDone.add(-(index + 1), false);
			toDo.add(-(index + 1), false);
		}
	}

	public void addEdge(String one, String two) {
		int index;
		if ((index = Collections.binarySearch(nodeOne, one)) < 0) {
			nodeOne.add(-(index + 1), one);
			nodeTwo.add(-(index + 1), two);
			isRed.add(-(index + 1), false);
		} else {
			boolean flag = false;
			int i;
			// binarySearch can land anywhere in a run of equal sources, so the run is scanned
			// backward from index and forward from index + 1 for the same target. Finding it drops
			// the duplicate edge, and inserting at index keeps the order.
			for (i = index; !flag && i >= 0; i--) {
				if (nodeOne.get(i).equals(one)) {
					flag = nodeTwo.get(i).equals(two);
				} else
					break;
			}

			for (i = index + 1; !flag && i < nodeOne.size(); i++) {
				if (nodeOne.get(i).equals(one)) {
					flag = nodeTwo.get(i).equals(two);
				} else
					break;
			}

			if (!flag) {
				nodeOne.add(index, one);
				nodeTwo.add(index, two);
				isRed.add(index, false);
			}
		}
	}

	public void makeRed() {
		for (int i = 0; i < toDo.size(); i++) {
			if (toDo.get(i)) {
				makeRed(nodes.get(i));
			}
		}
	}

	public void makeRed(String node) {
		int i = 0;
		isDone.set(Collections.binarySearch(nodes, node), true);
		// nodeTwo is unsorted, so every edge is checked. Every edge ending at the flagged out port
		// turns red, such as a token's in-to-out edge producing the unaccepted state.
		for (i = 0; i < nodeTwo.size(); i++) {
			if (nodeTwo.get(i).equals(node)) {
				isRed.set(i, true);
			}
		}
	}
}
