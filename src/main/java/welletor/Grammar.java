/*
 * Root of the vertex graph. It holds the production vertices together with the lexical-state
 * names, the token list, per-token state vectors and a production dependency matrix, all assigned
 * after construction through setters or public fields. The three generate methods build
 * name-to-index and name-to-vertex maps from productions and lexicalStates, so they must be called
 * after those are filled. Visitors enter through the accept overloads, which hand this object to
 * the matching visit method. As a Vertex it reports itself as not optional and unchanged, and it
 * has no state arrays of its own.
 */
package welletor;

import java.util.HashMap;
import java.util.Vector;

import visitor.Data;
import visitor.GraphGeneratorVisitor;
import visitor.InferenceVisitor;
import visitor.NoArguVisitor;
import visitor.NodeString;
import visitor.SingleArguVisitor;
import visitor.StringsGenerator;

public class Grammar implements Vertex {
  public Vector<ProductionVertex> productions;
  public Vector<String> lexicalStates;
  public Vector<boolean[]> inStatesOfFirstTokens;
  public Vector<boolean[]> outStatesOfLastTokens;
  public Vector<String> tokenList;
  /**
   * Maps each production's name (its toString) to its index in productions; with a duplicate name,
   * the later index wins.
   */
  public HashMap<String, Integer> pv;
  /**
   * Maps each lexical state name to its position in lexicalStates.
   */
  public HashMap<String, Integer> ls;
  public HashMap<String, ProductionVertex> productionVertices;
  public boolean[][] productionsDependency;
  /**
   * Flipped by setMark rather than set, so two calls restore the previous value.
   */
  public boolean mark = false;

  /**
   * Leaves productions null; addProduction creates the vector on first use.
   */
  public Grammar(Vector<String> lexicalStates) {
    this.lexicalStates = lexicalStates;
  }

  public Grammar(ProductionVertex v) {
    productions = new Vector<ProductionVertex>();
    productions.add(v);
  }

  public void addProduction(ProductionVertex v) {
    if (productions == null)productions = new Vector<ProductionVertex>();
    productions.add(v);
  }

  public int isOptional() {
    return 0;
  }

  public boolean didChange() {
    return false;
  }

  /**
   * Call only once productions is non-null.
   */
  public void generatePVHashMap() {
    pv = new HashMap<String, Integer>();
    for (int i = 0; i < productions.size(); i++)
      pv.put(productions.elementAt(i).toString(), i);
  }

  public void generateLexicalStatesHashMap() {
    ls = new HashMap<String, Integer>();
    for (int i = 0; i < lexicalStates.size(); i++)
      ls.put(lexicalStates.elementAt(i), i);
  }

  /**
   * With no productions added, the program prints a message and exits with status 0 instead of
   * building the map.
   */
  public void generateProductionVerticesHashMap() {
    productionVertices = new HashMap<String, ProductionVertex>();
    if (productions == null) {
      System.err.println("No productions in the grammar.");
      System.exit(0);
    }
    for (int i = 0; i < productions.size(); i++)
      productionVertices.put(productions.elementAt(i).toString(), productions.elementAt(i));
  }

  public void setProductionsDependency(boolean[][] productionsDependency) {
    this.productionsDependency = productionsDependency;
  }

  public void setTokenList(Vector<String> tokenList) {
    this.tokenList = tokenList;
  }

  public void setOutStatesOfLastTokens(Vector<boolean[]> outStatesOfLastTokens) {
    this.outStatesOfLastTokens = outStatesOfLastTokens;
  }

  public void setInStatesOfFirstTokens(Vector<boolean[]> inStatesOfFirstTokens) {
    this.inStatesOfFirstTokens = inStatesOfFirstTokens;
  }

  /**
   * ProductionVertex.reset forwards only for vertices whose isNonterminal flag is false, so only
   * those bodies are cleared.
   */
  public void reset() {
    for (int i = 0; i < productions.size(); i++)
      productions.elementAt(i).reset();
  }

  /**
   * The grammar holds no state matrices itself, so these three getters return null.
   */
  public boolean[][] getOutStates() {
    return null;
  }

  public boolean[] getOutStatesOfLastTokens() {
    return null;
  }

  public boolean[] getInStatesOfFirstTokens() {
    return null;
  }

  public void setMark() {
    mark = !mark;
  }

  public <R, A> R accept(SingleArguVisitor<R, A> v, A argu) {
    return v.visit(this, argu);
  }

  public void accept(NoArguVisitor v) {
    v.visit(this);
  }

  public void accept(InferenceVisitor v, boolean[] states, boolean[] activeStates, boolean isInWhile, String indent) {
    v.visit(this, states, activeStates, isInWhile, indent);
  }

  public Vector<Data> accept(GraphGeneratorVisitor v, Vector<Data> predecessors, String prefix, String indent, boolean inline) {
    return v.visit(this, predecessors, prefix, indent, inline);
  }

  public void accept(StringsGenerator v, Vector<Vector<NodeString>> strings, Vector<Vector<Boolean>> areAllTerminalAppended, boolean[] outStates) {
    v.visit(this, strings, areAllTerminalAppended, outStates);
  }

  /**
   * Prints each production followed by a line break on standard output.
   */
  public void print() {
    for (int i = 0; i < productions.size(); i++) {
      productions.elementAt(i).print();
      System.out.println();
    }
  }
}
