/*
 * Walks each production of a grammar to record sample strings, then builds output strings from the
 * first production. visit(Grammar) seeds one empty NodeString per production and runs it through
 * that production's vertices. A token calls append with its image on each string's last segment,
 * choices and optional parts multiply the working group, sequences visit their parts in order, and
 * a production reference opens a new segment. process files the finished group into sampleStrings
 * as a ProductionExpansion keyed by currentProduction, the field the walk also reads to flag self
 * references. print() dumps what was gathered to standard error and fills noOfStrings buffers from
 * the first production, so visit(Grammar) has to run before it.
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

public class StringsGenerator {
    /**
     * Index into g.productions of the production whose expansions fill the output strings.
     */
    private int firstProductionNumber;
    private int noOfStrings;
    private int defaultState;
    private String firstProduction;
    /**
     * Set by visit(Grammar) before each production is walked; visit(ProductionVertex) compares
     * against it, and process files results under it.
     */
    private String currentProduction;
    private Vector<Vector<NodeString>> errorStrings;

    private Vector<Vector<Vector<NodeString>>> collectedStrings;

    /**
     * Keyed by production name; a later production with the same name replaces the earlier entry.
     */
    private HashMap<String, ProductionExpansion> sampleStrings;

    public StringsGenerator(int firstProductionNumber, int noOfStrings, int defaultState) {
	    this.firstProductionNumber = firstProductionNumber;
	    this.noOfStrings = noOfStrings;
	    this.defaultState = defaultState;

        sampleStrings = new HashMap<>();
        collectedStrings = new Vector<>();
    }

    /**
     * Flattens every group and sorts each string into one of the three lists, reading the flag at
     * the same group and position. For that reason strings and areAllTerminalAppended must have
     * the same shape.
     */
    public void process(Vector<Vector<NodeString>> strings,
                        Vector<Vector<Boolean>> areAllTerminalAppended,
                        int noOfLexicalStates) {
        ProductionExpansion expansion = new ProductionExpansion(currentProduction, noOfLexicalStates);

        for (int i = 0; i < strings.size(); i++) {
            for (int j = 0; j < strings.elementAt(i).size(); j++) {
                // The flag is tested first, so a self-referring string lands in
                // selfReferringExpansion even though it has a next segment.
                if (areAllTerminalAppended.elementAt(i).elementAt(j)) {
                    expansion.addSelfReferringExpansion(strings.elementAt(i).elementAt(j));
                } else if (strings.elementAt(i).elementAt(j).next != null) {
                    expansion.addNonterminalExpansion(strings.elementAt(i).elementAt(j));
                } else {
                    expansion.addTerminalExpansion(strings.elementAt(i).elementAt(j));
                }
            }
        }

        sampleStrings.put(currentProduction, expansion);
        collectedStrings.add(strings);
    }

    public void visit(Grammar g,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        // Get the first production's name
        this.firstProduction = g.productions.elementAt(firstProductionNumber).production.tokenImage;

        // Determine the no. of lexical states
        boolean[][] outStatesForFirstProduction = g.productions.elementAt(firstProductionNumber).v.outStates;

        // The first production's outStates row count is used as the lexical state count for every
        // production walked below.
        int noOfLexicalStates = outStatesForFirstProduction.length;
        boolean[] initialOutStates = new boolean[outStatesForFirstProduction.length];

        for (int i = 0; i < noOfLexicalStates; i++) {
		    initialOutStates[i] = true;
	    }

        // Identity mapping, so start state i begins in state i: [0, 1, 2] for three states.
        int[] initialInStatesForProduction = new int[initialOutStates.length];

        for (int i = 0; i < initialInStatesForProduction.length; i++) {
            initialInStatesForProduction[i] = i;
        }

        for (int i = 0; i < g.productions.size(); i++) {
            currentProduction = g.productions.elementAt(i).production.tokenImage;

            Vector<Vector<NodeString>> newStrings = new Vector<>();
            Vector<NodeString> newStrings1 = new Vector<>();
            // Each production starts from one group holding one empty NodeString, with all b flags
            // false and its own clone of the identity states. It is matched by one false flag.
            newStrings1.add(new NodeString(new StringBuffer(), null, new boolean[noOfLexicalStates], initialInStatesForProduction.clone()));
            newStrings.add(newStrings1);

            Vector<Vector<Boolean>> newBooleans = new Vector<>();
            Vector<Boolean> newBooleans1 = new Vector<>();
            newBooleans1.add(false);
            newBooleans.add(newBooleans1);

            g.productions.elementAt(i).v.accept(this,
                                                newStrings,
                                                newBooleans,
                                                initialOutStates.clone());

            process(newStrings, newBooleans, outStatesForFirstProduction.length);
        }
    }

    /**
     * Marks a reference to production p on each string of the current group. It names the tail
     * segment after p, sets that segment's b flags from p's vertex, and links a fresh empty
     * segment after it for whatever follows.
     */
    public void visit(ProductionVertex p,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        // Marks a reference to the production currently being visited; process files such strings
        // under selfReferringExpansion.
        boolean isItself = currentProduction.equals(p.production.tokenImage);

        Vector<Vector<Vector<NodeString>>> newStrings = null;
        int[] initialInStatesForProduction = new int[outStates.length];

        for (int i = 0; i < initialInStatesForProduction.length; i++) {
            initialInStatesForProduction[i] = i;
        }

        for (int i = 0; i < strings.elementAt(strings.size() - 1).size(); i++) {
            NodeString newString = strings.elementAt(strings.size() - 1).elementAt(i);

            while (newString.next != null) {
                newString = newString.next;
            }

            newString.production = p.production.tokenImage;

            for (int j = 0; j < outStates.length; j++) {
                // State comes from the head string, not the tail. A state equal to the state count
                // forces b true; otherwise column n of p.v.outStates for that state is ORed in.
                // With n = 2 and head states [0, 2], b[0] |= p.v.outStates[0][2] and b[1] = true.
                if (strings.elementAt(strings.size() - 1).elementAt(i).inStatesForProduction[j] == outStates.length) {
                    newString.b[j] = true;
                } else {
                    newString.b[j] |= p.v.outStates[strings.elementAt(strings.size() - 1).elementAt(i).inStatesForProduction[j]][outStates.length];
                }
            }

            // The new tail is built with the b array just filled and a fresh identity state array.
            // Linking it makes next non-null, which is how process tells this string from a
            // terminal-only one.
            newString.next = new NodeString(new StringBuffer(), null, newString.b, initialInStatesForProduction.clone());

            // Overwrites the flag, so a self reference followed by a reference to another
            // production leaves false, and the string is filed as non-terminal.
            areAllTerminalAppended.elementAt(strings.size() - 1).setElementAt(isItself, i);
        }

        newStrings = new Vector<>();
        newStrings.add(strings);
        print(newStrings);
    }

    /**
     * Walks each alternative on its own copy of the current group, then puts the results of all
     * alternatives, in choice order, in place of that group. For example, 2 strings and 3
     * alternatives that each keep the count give 6.
     */
    public void visit(VertexChoice l,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        Vector<Vector<NodeString>> newStrings = null;
        Vector<Vector<Boolean>> newBooleans = null;

        Vector<NodeString> newStrings1 = new Vector<>();
        Vector<Boolean> newBooleans1 = new Vector<>();

        for (int i = 0; i < l.choices.size(); i++) {
            newStrings = new Vector<>();
            Vector<NodeString> newStrings2 = new Vector<>();

            newBooleans = new Vector<>();
            Vector<Boolean> newBooleans2 = new Vector<>();

            for (int j = 0; j < strings.elementAt(strings.size() - 1).size(); j++) {
                newStrings2.add(new NodeString(strings.elementAt(strings.size() - 1).elementAt(j)));
                newBooleans2.add(areAllTerminalAppended.elementAt(areAllTerminalAppended.size() - 1).elementAt(j));
            }

            newStrings.add(newStrings2);
            newBooleans.add(newBooleans2);

            l.choices.elementAt(i).accept(this, newStrings, newBooleans, outStates);

            for (int j = 0; j < newStrings.size(); j++) {
                newStrings1.addAll(newStrings.elementAt(j));
                newBooleans1.addAll(newBooleans.elementAt(j));
            }
        }

        strings.remove(strings.size() - 1);
        strings.add(newStrings1);

        areAllTerminalAppended.remove(areAllTerminalAppended.size() - 1);
        areAllTerminalAppended.add(newBooleans1);
    }

    public void visit(VertexSequence s,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        // Keeps a state enabled only if it is on in outStates and column n of its row in
        // s.outStates is set. For example, {true, true, false} with column n values {true, false,
        // true} gives {true, false, false}.
        boolean[] newOutStates = outStates.clone();

        for (int i = 0; i < outStates.length; i++) {
            if (!outStates[i]) {
                continue;
            }

            if (s.outStates[i][outStates.length]) {
                continue;
            }

            newOutStates[i] = false;
        }

        // Parts run in order on the same structures, so each extends the strings the previous part
        // left.
        for (int i = 0; i < s.sequence.size(); i++) {
            s.sequence.elementAt(i).accept(this, strings, areAllTerminalAppended, newOutStates);
        }
    }

    public void visit(VertexList l,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        boolean[] newOutStates = outStates.clone();

        for (int i = 0; i < outStates.length; i++) {
            if (!outStates[i]) {
                continue;
            }

            if (l.outStates[i][outStates.length]) {
                continue;
            }

            newOutStates[i] = false;
        }

        // The body is walked once, so each string gains a single repetition.
        l.v.accept(this, strings, areAllTerminalAppended, newOutStates);
    }

    public void visit(VertexListOptional l,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        boolean[] newOutStates = outStates.clone();

        for (int i = 0; i < outStates.length; i++) {
            if (!outStates[i]) {
                continue;
            }

            if (l.outStates[i][outStates.length]) {
                continue;
            }

            newOutStates[i] = false;
        }

        Vector<NodeString> newStrings1 = new Vector<>();
        Vector<Boolean> newBooleans1 = new Vector<>();

        // Snapshot taken before the body runs, because the body extends the group's strings in
        // place.
        for (int i = 0; i < strings.elementAt(strings.size() - 1).size(); i++) {
            newStrings1.add(new NodeString(strings.elementAt(strings.size() - 1).elementAt(i)));
            newBooleans1.add(areAllTerminalAppended.elementAt(areAllTerminalAppended.size() - 1).elementAt(i));
        }

        l.v.accept(this, strings, areAllTerminalAppended, newOutStates);

        // Extended strings come first, then the snapshot, so a group of 3 becomes 6 when the body
        // keeps the count: forms with and without the repeated part.
        strings.elementAt(strings.size() - 1).addAll(newStrings1);
        areAllTerminalAppended.elementAt(areAllTerminalAppended.size() - 1).addAll(newBooleans1);
    }

    public void visit(VertexOptional o,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        boolean[] newOutStates = outStates.clone();

        for (int i = 0; i < outStates.length; i++) {
            if (!outStates[i]) {
                continue;
            }

            if (o.outStates[i][outStates.length]) {
                continue;
            }

            newOutStates[i] = false;
        }

        // Same snapshot-and-append as the optional-list visit, giving forms with and without the
        // optional part.
        Vector<NodeString> newStrings1 = new Vector<>();
        Vector<Boolean> newBooleans1 = new Vector<>();

        for (int i = 0; i < strings.elementAt(strings.size() - 1).size(); i++) {
            newStrings1.add(new NodeString(strings.elementAt(strings.size() - 1).elementAt(i)));
            newBooleans1.add(areAllTerminalAppended.elementAt(areAllTerminalAppended.size() - 1).elementAt(i));
        }

        o.v.accept(this, strings, areAllTerminalAppended, newOutStates);

        strings.elementAt(strings.size() - 1).addAll(newStrings1);
        areAllTerminalAppended.elementAt(areAllTerminalAppended.size() - 1).addAll(newBooleans1);
    }

    public void visit(TokenVertex t,
                      Vector<Vector<NodeString>> strings,
                      Vector<Vector<Boolean>> areAllTerminalAppended,
                      boolean[] outStates) {
        Vector<Vector<Vector<NodeString>>> newStrings = null;

        for (int i = 0; i < strings.elementAt(strings.size() - 1).size(); i++) {
            NodeString newString = strings.elementAt(strings.size() - 1).elementAt(i);

            while (newString.next != null) {
                newString = newString.next;
            }

            newString.append(new StringBuffer(t.token.tokenImage));

            // For each start state j whose head state is not n, column n of that state's row is
            // ORed into b[j], and the state then moves to the first column set in that row. With n
            // = 2, state 0 and row {false, false, true}, b[j] becomes true and the state becomes
            // 2. After that, later tokens and production references force b[j] true.
            for (int j = 0; j < t.outStates.length; j++) {
                if (strings.elementAt(strings.size() - 1).elementAt(i).inStatesForProduction[j] != t.outStates.length) {
                    newString.b[j] |= t.outStates[strings.elementAt(strings.size() - 1).elementAt(i).inStatesForProduction[j]][t.outStates.length];

                    for (int k = 0; k < t.outStates[j].length; k++) {
                        if (t.outStates[strings.elementAt(strings.size() - 1).elementAt(i).inStatesForProduction[j]][k]) {
                            strings.elementAt(strings.size() - 1).elementAt(i).inStatesForProduction[j] = k;
                            break;
                        }
                    }
                } else {
                    newString.b[j] = true;
                }
            }

            // Dumps the whole structure to standard error once per string, so a group of m strings
            // gives m dumps.
            newStrings = new Vector<>();
            newStrings.add(strings);
            print(newStrings);
        }
    }

    /**
     * Needs visit(Grammar) to have run, since that sets firstProduction and fills sampleStrings.
     */
    public void print() {
        print(collectedStrings);
        generateStrings(1);
    }

    /**
     * Prints each NodeString on its own line to standard error, with a blank line after each outer
     * entry.
     */
    public void print(Vector<Vector<Vector<NodeString>>> v) {
        for (int i = 0; i < v.size(); i++) {
            for (int j = 0; j < v.elementAt(i).size(); j++) {
                for (int k = 0; k < v.elementAt(i).elementAt(j).size(); k++) {
                    System.err.println(v.elementAt(i).elementAt(j).elementAt(k));
                }
            }

            System.err.println();
        }
    }

    /**
     * Fills noOfStrings empty buffers, each starting in state 0, from the first production's
     * expansion and prints each on its own line; with noOfStrings 0 nothing is printed.
     */
    public void generateStrings(int noOfLexicalStates) {
        Vector<StringBuffer> strings = new Vector<>();
        Vector<Integer> inStatesForProduction = new Vector<>();
        for (int i = 0; i < noOfStrings; i++) {
            strings.add(new StringBuffer());
            inStatesForProduction.add(0);
        }

        ProductionExpansion expansion = sampleStrings.get(firstProduction);
        expansion.generateStrings(sampleStrings, strings, inStatesForProduction);

        for (int i = 0; i < strings.size(); i++) {
            System.err.println(strings.elementAt(i));
        }
    }
}
