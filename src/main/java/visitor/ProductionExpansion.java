package visitor;

import java.util.HashMap;
import java.util.Vector;

/**
 * Expansions recorded for one production, split three ways by StringsGenerator.process.
 * terminalExpansion holds strings with no next segment, nonterminalExpansion1 holds those that
 * continue into another segment, and nonterminalExpansion2 holds those flagged as referring to
 * this production itself.
 */
public class ProductionExpansion {
    public String production;
    /**
     * Doubles as a sentinel in-state: a string whose state equals this count is accepted by every
     * expansion, whatever its b flags say.
     */
    public int noOfLexicalStates;
    public Vector<NodeString> terminalExpansion;
    public Vector<NodeString> nonterminalExpansion1, nonterminalExpansion2;

    public ProductionExpansion(String production, int noOfLexicalStates) {
        this.production = production;
        terminalExpansion = new Vector<>();
        nonterminalExpansion1 = new Vector<>();
        nonterminalExpansion2 = new Vector<>();

        this.noOfLexicalStates = noOfLexicalStates;
    }

    public void addTerminalExpansion(NodeString expansion) {
        terminalExpansion.add(expansion);
    }
    public void addAllTerminalExpansion(Vector<NodeString> v) {
        terminalExpansion.addAll(v);
    }

    public void addNonterminalExpansion1(NodeString expansion) {
        nonterminalExpansion1.add(expansion);
    }
    public void addAllNonterminalExpansion1(Vector<NodeString> v) {
        nonterminalExpansion1.addAll(v);
    }

    public void addNonterminalExpansion2(NodeString expansion) {
        nonterminalExpansion2.add(expansion);
    }
    public void addAllNonterminalExpansion2(Vector<NodeString> v) {
        nonterminalExpansion2.addAll(v);
    }

    /**
     * Rewrites strings in place, with inStatesForProduction running parallel to strings. Each
     * string is consumed by one expansion, in order. Terminal expansions come first, one string
     * per call, then non-terminal ones in batches. The states the expansions leave behind are
     * written back.
     */
    public void generateStrings(HashMap<String, ProductionExpansion> sampleStrings,
                                Vector<StringBuffer> strings,
                                Vector<Integer> inStatesForProduction) {
        int noOfStrings = strings.size();
        int indexForStrings = 0;
        int oldIndexForStrings = 0;

        Vector<StringBuffer> v = new Vector<>();
        Vector<Integer> w = new Vector<>();

        int k = noOfStrings - indexForStrings;
        int s = 0;
        int j = 0;

        if (nonterminalExpansion1.size() + nonterminalExpansion2.size() != 0) {
            // Batch bound derived from the string count: 5 strings with 3 non-terminal expansions
            // give s = 5 % 3 + 1 = 3. With no non-terminal expansions s stays 0, so only the
            // terminal pass repeats.
            s = k % (nonterminalExpansion1.size() + nonterminalExpansion2.size()) + 1;
        }

        while (indexForStrings != noOfStrings) {
            for (int i = 0; i < terminalExpansion.size(); i++) {
                // The sentinel state accepts any expansion; otherwise the expansion's b flag for
                // the current state decides.
                if (inStatesForProduction.elementAt(indexForStrings) == noOfLexicalStates) {
                    v = new Vector<>();
                    w = new Vector<>();
                    v.add(strings.elementAt(indexForStrings));
                    w.add(inStatesForProduction.elementAt(indexForStrings));
                    terminalExpansion.elementAt(i).generateStrings(sampleStrings, v, w);
                    // Copy back the state the expansion reached, so whatever handles this position
                    // next starts from it.
                    inStatesForProduction.set(indexForStrings, w.elementAt(0));
                    indexForStrings++;
                } else if (terminalExpansion.elementAt(i).b[inStatesForProduction.elementAt(indexForStrings)]) {
                    v = new Vector<>();
                    w = new Vector<>();
                    v.add(strings.elementAt(indexForStrings));
                    w.add(inStatesForProduction.elementAt(indexForStrings));
                    terminalExpansion.elementAt(i).generateStrings(sampleStrings, v, w);
                    inStatesForProduction.set(indexForStrings, w.elementAt(0));
                    indexForStrings++;
                } else {
                    // An expansion not allowed in this state is skipped, and the string is left
                    // for the next expansion.
                    continue;
                }

                if (indexForStrings == noOfStrings) {
                    break;
                }
            }

            // The batches start empty, and write back from the first string the terminal pass left.
            v = new Vector<>();
            w = new Vector<>();
            oldIndexForStrings = indexForStrings;

            if (s == 0) {
                continue;
            }

            for (int i = 0; i < nonterminalExpansion1.size(); i++) {
                // Gathers consecutive acceptable strings into v and w. The first string the
                // expansion does not allow ends the batch without being consumed.
                while (j <= s && indexForStrings != noOfStrings) {
                    if (inStatesForProduction.elementAt(indexForStrings) == noOfLexicalStates) {
                        v.add(strings.elementAt(indexForStrings));
                        w.add(inStatesForProduction.elementAt(indexForStrings));
                        indexForStrings++;
                    } else if (nonterminalExpansion1.elementAt(i).b[inStatesForProduction.elementAt(indexForStrings)]) {
                        v.add(strings.elementAt(indexForStrings));
                        w.add(inStatesForProduction.elementAt(indexForStrings));
                        indexForStrings++;
                    } else {
                        break;
                    }

                    j++;

                    if (indexForStrings == noOfStrings) {
                        break;
                    }
                }

                // One call handles the whole batch. States are then written back from
                // oldIndexForStrings onward, in the order the strings were gathered.
                if (j != 0) {
                    nonterminalExpansion1.elementAt(i).generateStrings(sampleStrings, v, w);

                    for (k = 0; k < j; k++) {
                        inStatesForProduction.set(oldIndexForStrings + k, w.elementAt(k));
                    }

                    oldIndexForStrings = indexForStrings;

                    v = new Vector<>();
                    w = new Vector<>();
                    j = 0;
                }
            }

            // Same batching as above for self-referring expansions, which run after the other
            // non-terminal ones in each round.
            for (int i = 0; i < nonterminalExpansion2.size(); i++) {
                while (j <= s && indexForStrings != noOfStrings) {
                    if (inStatesForProduction.elementAt(indexForStrings) == noOfLexicalStates) {
                        v.add(strings.elementAt(indexForStrings));
                        w.add(inStatesForProduction.elementAt(indexForStrings));
                        indexForStrings++;
                    } else if (nonterminalExpansion2.elementAt(i).b[inStatesForProduction.elementAt(indexForStrings)]) {
                        v.add(strings.elementAt(indexForStrings));
                        w.add(inStatesForProduction.elementAt(indexForStrings));
                        indexForStrings++;
                    } else {
                        break;
                    }

                    j++;

                    if (indexForStrings == noOfStrings) {
                        break;
                    }
                }

                if (j != 0) {
                    nonterminalExpansion2.elementAt(i).generateStrings(sampleStrings, v, w);

                    for (k = 0; k < j; k++) {
                        inStatesForProduction.set(oldIndexForStrings + k, w.elementAt(k));
                    }

                    oldIndexForStrings = indexForStrings;

                    v = new Vector<>();
                    w = new Vector<>();
                    j = 0;
                }
            }
        }
    }
}
