/*
 * Tests the steps beneath Main's jobs one at a time. parse sends HEADER plus grammar text through
 * JavaCCParser and returns the syntax tree. One test runs TokenDataGenerator over that tree;
 * another passes the generator's four results to ProductionsGenerator to build the Grammar of
 * vertices. The remaining tests write small grammars to temporary files and run both analyses with
 * warnings through MainTest.run, matching the reported positions and the final counts.
 */
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import syntaxtree.Node;
import visitor.ProductionsGenerator;
import visitor.TokenDataGenerator;
import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.Vertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;

/** The rules that Main's jobs rest on: token data, the operator tree, and the analyses. */
public class RulesTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Throws ParseException when the text is not a valid grammar.
   */
  static Node parse(String text) throws ParseException {
    byte[] bytes = (MainTest.HEADER + text).getBytes(StandardCharsets.UTF_8);
    return new JavaCCParser(new ByteArrayInputStream(bytes)).javacc_input();
  }

  @Test
  public void tokenNumbersStatesAndOutStates() throws Exception {
    TokenDataGenerator data = new TokenDataGenerator();
    parse("SKIP : { \" \" }\nMORE : { \"m\" : SKIPPED }\nSPECIAL_TOKEN : { <C: \"c\"> }\n"
            + "TOKEN : { <A: \"a\"> | \"lit\" | <#P: \"p\"> | <B: \"b\"> : S2 }\n"
            + "<S1> TOKEN : { <D: \"d\"> }\n"
            + "<*> TOKEN : { <ANY: \"x\"> | <BACK: \"y\"> : S1 }\n"
            + "<S3> TOKEN : { <E: \"e\"> }\n"
            + "void X() : {} { <A> }").accept(data, null);
    // Only named, non-private TOKEN entries get numbers: SKIP, MORE and SPECIAL_TOKEN entries, the
    // unnamed "lit" and the private #P are left out, and EOF takes 0, so BACK becomes 5.
    assertEquals(Arrays.asList("EOF", "A", "B", "D", "ANY", "BACK", "E"), data.getTokenList());
    assertEquals(Integer.valueOf(5), data.getTokens().get("BACK"));
    // States appear in first-use order, so S2 from B's transition precedes S1, while SKIPPED,
    // reached only from a MORE entry, is not listed.
    assertEquals(Arrays.asList("DEFAULT", "S2", "S1", "S3"), data.getLexicalStates());
    // Indexed by token number, each row holds one slot per lexical state in getLexicalStates
    // order: null where the token is not defined, otherwise the state it moves to, which is its
    // own state when it has no transition.
    Vector<Vector<String>> out = data.getOutStatesOfToken();
    assertEquals(Arrays.asList("DEFAULT", null, null, null), out.get(1));
    assertEquals(Arrays.asList("S2", null, null, null), out.get(2));
    assertEquals(Arrays.asList(null, null, "S1", null), out.get(3));
    // Declared under <*>, ANY is defined in every state and stays there.
    assertEquals(Arrays.asList("DEFAULT", "S2", "S1", "S3"), out.get(4));
    // BACK is defined in every state and always moves to S1.
    assertEquals(Arrays.asList("S1", "S1", "S1", "S1"), out.get(5));
    assertEquals(Arrays.asList(null, null, null, "S3"), out.get(6));
  }

  @Test
  public void vertexOfEachExpansionForm() throws Exception {
    // X has nine items but the sequence has seven vertices, because LOOKAHEAD(2) and the empty
    // action add none.
    Node tree = parse("TOKEN : { <A: \"a\"> }\n"
            + "void X() : {} { (<A>)+ (<A>)* (<A>)? [<A>] (<A> | \"b\") Y() \"c\" LOOKAHEAD(2) {} }\n"
            + "void Y() : {} { <A> }");
    TokenDataGenerator data = new TokenDataGenerator();
    tree.accept(data, null);
    Grammar grammar = (Grammar) tree.accept(new ProductionsGenerator(data.getTokens(),
            data.getLexicalStates(), data.getOutStatesOfToken(), data.getTokenList()), null);
    Vector<Vertex> sequence = grammar.productions.get(0).v.choices.get(0).sequence;
    // A + loop maps to VertexList, a * loop to VertexListOptional, and both ? and [ ] to
    // VertexOptional.
    assertEquals(Arrays.asList(VertexList.class, VertexListOptional.class, VertexOptional.class,
            VertexOptional.class, VertexChoice.class, ProductionVertex.class, TokenVertex.class),
            sequence.stream().map(Object::getClass).collect(toList()));
    assertEquals(2, ((VertexChoice) sequence.get(4)).choices.size());
    // A call to Y() points at the very vertex of Y's own production rather than a copy.
    assertSame(grammar.productions.get(1).v, ((ProductionVertex) sequence.get(5)).v);
  }

  /** Both analyses, with warnings, of a grammar whose first production is Start. */
  String analyses(String text) throws Exception {
    return MainTest.run("-i", "-s", "-w", MainTest.grammar(folder, text))[0];
  }

  @Test
  public void productionReachedInTwoStates() throws Exception {
    String err = analyses("TOKEN : { <OPEN: \"o\"> : S | <N: \"n\"> }\n"
            + "<*> TOKEN : { <CLOSE: \"c\"> : DEFAULT }\n"
            + "void Start() : {} { P() <OPEN> P() <CLOSE> }\n"
            + "void P() : {} { <N> }");
    assertTrue(err, err.contains("Error : at line 4, column 32 at in Production \"P\"\n"
            + "Production may not be parsed in Lexical States :\n\tS\n"
            + "Error : at line 5, column 18 at Terminal \"N\"\n"));
    assertTrue(err, err.contains("Detected 2 errors and 0 warnings."));
    assertTrue(err, err.contains("\tError : at line 4, column 32 for production \"P\"\n"
            + "\tProduction may not be parsed in Lexical States :\n\t\tS\n"));
    assertTrue(err, err.contains("Detected 3 errors, 0 warnings and 1 root errors."));
  }

  @Test
  public void optionalProductionLetsTheStatesThrough() throws Exception {
    // Opt may or may not consume N, so CLOSE can be reached in S or in T; -i reports this as a
    // warning, while -s reports it as an error.
    String err = analyses("TOKEN : { <OPEN: \"o\"> : S }\n"
            + "<S> TOKEN : { <N: \"n\"> : T | <CLOSE: \"c\"> : DEFAULT }\n"
            + "void Start() : {} { <OPEN> Opt() <CLOSE> }\n"
            + "void Opt() : {} { [ <N> ] }");
    assertTrue(err, err.contains("Warning : at line 4, column 35 at Terminal \"CLOSE\"\n"
            + "Token not defined in Lexical States :\n\tT\n\nDetected 0 errors and 1 warnings."));
    assertTrue(err, err.contains("\tError : at line 4, column 35 for Token \"CLOSE\"\n"));
    assertTrue(err, err.contains("Detected 1 errors, 1 warnings and 1 root errors."));
  }

  @Test
  public void loopBodyThatChangesState() throws Exception {
    // A later pass of ( ... )* or ( ... )+ starts in S, where the body's first token is undefined.
    for (String loop : new String[] {"*", "+"}) {
      String err = analyses("TOKEN : { <OPEN: \"o\"> : S }\n<S> TOKEN : { <N: \"n\"> }\n"
              + "void Start() : {} { ( <OPEN> <N> )" + loop + " <EOF> }");
      assertTrue(err, err.contains("Warning : at line 4, column 24 at Terminal \"OPEN\"\n"
              + "Token not defined in Lexical States :\n\tS\n\nDetected 0 errors and 1 warnings."));
      assertTrue(err, err.contains("\tError : at line 4, column 24 for Token \"OPEN\"\n"
              + "\tToken not defined in Lexical States :\n\t\tS\n"));
      // A loop production may start where a pass ends; entered in S alone, its OPEN is an error.
      err = analyses("TOKEN : { <OPEN: \"o\"> : S }\n<S> TOKEN : { <N: \"n\"> }\n"
              + "void Start() : {} { Loop() Loop() <EOF> }\n"
              + "void Loop() : {} { ( <OPEN> <N> )" + loop + " }");
      String open = " : at line 5, column 23 at Terminal \"OPEN\"\n"
              + "Token not defined in Lexical States :\n\tS\n";
      assertTrue(err, err.contains("Insensitive Analysis\n\nWarning" + open + "Error" + open
              + "\nDetected 1 errors and 1 warnings."));
    }
  }
}
