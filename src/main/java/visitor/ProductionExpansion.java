/*
 * Holds the sample expansions recorded for one production and uses them to fill a list of output
 * strings. generateStrings moves through the buffers in order, in repeated rounds: each terminal
 * expansion takes at most one string per round, then each non-terminal and each self-referring
 * expansion takes a batch of consecutive strings. A string goes to an expansion when its lexical
 * state equals noOfLexicalStates or when that expansion's b flag for the state is set. The state
 * each expansion leaves in batchStates is written back into inStatesForProduction.
 */
package visitor;

import java.util.HashMap;
import java.util.Vector;

/**
 * Expansions recorded for one production, split three ways by StringsGenerator.process.
 * terminalExpansion holds strings with no next segment, nonterminalExpansion holds those that
 * continue into another segment, and selfReferringExpansion holds those flagged as referring to
 * this production itself.
 */
public class ProductionExpansion {
    public String production;
    /**
     * Number of lexical states; generateStrings lets any expansion take a string whose state
     * equals this count, without looking at b.
     */
    public int noOfLexicalStates;
    public Vector<NodeString> terminalExpansion;
    public Vector<NodeString> nonterminalExpansion, selfReferringExpansion;

    public ProductionExpansion(String production, int noOfLexicalStates) {
        this.production = production;
        terminalExpansion = new Vector<>();
        nonterminalExpansion = new Vector<>();
        selfReferringExpansion = new Vector<>();

        this.noOfLexicalStates = noOfLexicalStates;
    }

    public void addTerminalExpansion(NodeString expansion) {
        terminalExpansion.add(expansion);
    }
    public void addAllTerminalExpansion(Vector<NodeString> v) {
        terminalExpansion.addAll(v);
    }

    public void addNonterminalExpansion(NodeString expansion) {
        nonterminalExpansion.add(expansion);
    }
    public void addAllNonterminalExpansion(Vector<NodeString> v) {
        nonterminalExpansion.addAll(v);
    }

    public void addSelfReferringExpansion(NodeString expansion) {
        selfReferringExpansion.add(expansion);
    }
    public void addAllSelfReferringExpansion(Vector<NodeString> v) {
        selfReferringExpansion.addAll(v);
    }

    /**
     * Fills the buffers in strings in place, starting at index 0; inStatesForProduction needs one
     * state per string at matching positions, and it is updated as expansions apply. Batches hold
     * the same StringBuffer references as strings, so what an expansion does to a buffer shows in
     * strings.
     */
    public void generateStrings(HashMap<String, ProductionExpansion> sampleStrings,
                                Vector<StringBuffer> strings,
                                Vector<Integer> inStatesForProduction) {
        int noOfStrings = strings.size();
        int indexForStrings = 0;
        int oldIndexForStrings = 0;

        Vector<StringBuffer> batchStrings = new Vector<>();
        Vector<Integer> batchStates = new Vector<>();

        // k starts as the number of strings left to fill, which is all of them here, and is later
        // reused as the write-back counter.
        int k = noOfStrings - indexForStrings;
        int batchBound = 0;
        int j = 0;

        if (nonterminalExpansion.size() + selfReferringExpansion.size() != 0) {
            // Batch bound derived from the string count: 5 strings with 3 non-terminal expansions
            // give batchBound = 5 % 3 + 1 = 3. With no non-terminal expansions batchBound stays 0,
            // so only the terminal pass repeats.
            batchBound = k % (nonterminalExpansion.size() + selfReferringExpansion.size()) + 1;
        }

        // Each round is a terminal pass, then, unless batchBound is 0, a non-terminal pass and a
        // self-referring pass; rounds repeat until indexForStrings reaches the string count.
        while (indexForStrings != noOfStrings) {
            // A terminal expansion takes just the current string if it fits, and otherwise leaves
            // it for the next one. With b flags {true,false} and {false,true} and states [1,0],
            // the first expansion skips string 0, the second takes it, and string 1 waits for the
            // next round.
            for (int i = 0; i < terminalExpansion.size(); i++) {
                // The count-valued state is tested before b is read, so the b lookup below never
                // uses the count as an index.
                if (inStatesForProduction.elementAt(indexForStrings) == noOfLexicalStates) {
                    batchStrings = new Vector<>();
                    batchStates = new Vector<>();
                    batchStrings.add(strings.elementAt(indexForStrings));
                    batchStates.add(inStatesForProduction.elementAt(indexForStrings));
                    terminalExpansion.elementAt(i).generateStrings(sampleStrings, batchStrings, batchStates);
                    inStatesForProduction.set(indexForStrings, batchStates.elementAt(0));
                    indexForStrings++;
                } else if (terminalExpansion.elementAt(i).b[inStatesForProduction.elementAt(indexForStrings)]) {
                    batchStrings = new Vector<>();
                    batchStates = new Vector<>();
                    batchStrings.add(strings.elementAt(indexForStrings));
                    batchStates.add(inStatesForProduction.elementAt(indexForStrings));
                    terminalExpansion.elementAt(i).generateStrings(sampleStrings, batchStrings, batchStates);
                    inStatesForProduction.set(indexForStrings, batchStates.elementAt(0));
                    indexForStrings++;
                } else {
                    continue;
                }

                // Stops at the last string, since another iteration would read the state list one
                // past its end.
                if (indexForStrings == noOfStrings) {
                    break;
                }
            }

            // The batches start empty, and write back from the first string the terminal pass left.
            batchStrings = new Vector<>();
            batchStates = new Vector<>();
            oldIndexForStrings = indexForStrings;

            if (batchBound == 0) {
                continue;
            }

            // Each non-terminal expansion in turn takes one batch. Because gathering goes on while
            // j <= batchBound, a batch holds up to batchBound + 1 strings, so 4 when batchBound is
            // 3.
            for (int i = 0; i < nonterminalExpansion.size(); i++) {
                // Gathers consecutive acceptable strings into batchStrings and batchStates. The first
                // string the expansion does not allow ends the batch without being consumed.
                while (j <= batchBound && indexForStrings != noOfStrings) {
                    if (inStatesForProduction.elementAt(indexForStrings) == noOfLexicalStates) {
                        batchStrings.add(strings.elementAt(indexForStrings));
                        batchStates.add(inStatesForProduction.elementAt(indexForStrings));
                        indexForStrings++;
                    } else if (nonterminalExpansion.elementAt(i).b[inStatesForProduction.elementAt(indexForStrings)]) {
                        batchStrings.add(strings.elementAt(indexForStrings));
                        batchStates.add(inStatesForProduction.elementAt(indexForStrings));
                        indexForStrings++;
                    } else {
                        break;
                    }

                    j++;

                    if (indexForStrings == noOfStrings) {
                        break;
                    }
                }

                // An empty batch, where the waiting string was refused, makes no call; that string
                // stays for the next expansion or round.
                if (j != 0) {
                    // The callee has to leave at least j states in batchStates, in batch order,
                    // because the write-back below reads one per gathered string.
                    nonterminalExpansion.elementAt(i).generateStrings(sampleStrings, batchStrings, batchStates);

                    for (k = 0; k < j; k++) {
                        // Batch entry k belongs to the string at oldIndexForStrings + k, as the
                        // batch was gathered from consecutive strings starting there.
                        inStatesForProduction.set(oldIndexForStrings + k, batchStates.elementAt(k));
                    }

                    oldIndexForStrings = indexForStrings;

                    batchStrings = new Vector<>();
                    batchStates = new Vector<>();
                    j = 0;
                }
            }

            // Same batching as the non-terminal pass, with the same batchBound, continuing from
            // where that pass stopped.
            for (int i = 0; i < selfReferringExpansion.size(); i++) {
                while (j <= batchBound && indexForStrings != noOfStrings) {
                    if (inStatesForProduction.elementAt(indexForStrings) == noOfLexicalStates) {
                        batchStrings.add(strings.elementAt(indexForStrings));
                        batchStates.add(inStatesForProduction.elementAt(indexForStrings));
                        indexForStrings++;
                    } else if (selfReferringExpansion.elementAt(i).b[inStatesForProduction.elementAt(indexForStrings)]) {
                        batchStrings.add(strings.elementAt(indexForStrings));
                        batchStates.add(inStatesForProduction.elementAt(indexForStrings));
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
                    selfReferringExpansion.elementAt(i).generateStrings(sampleStrings, batchStrings, batchStates);

                    for (k = 0; k < j; k++) {
                        inStatesForProduction.set(oldIndexForStrings + k, batchStates.elementAt(k));
                    }

                    oldIndexForStrings = indexForStrings;

                    batchStrings = new Vector<>();
                    batchStates = new Vector<>();
                    j = 0;
                }
            }
        }
    }
}
