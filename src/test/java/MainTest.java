import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test for each job of Main, run as the program runs: in this JVM, or in a child JVM where
 * Main ends with System.exit.
 */
public class MainTest {
  /**
   * A relative path, so the tests must run with the project root as working directory.
   */
  static final String LEXER = "src/test/resources/lexer.jj";
  static final String HEADER = "PARSER_BEGIN(P) class P {} PARSER_END(P)\n";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** Runs Main in this JVM; returns what it wrote on standard error, then on standard output. */
  static String[] run(String... args) {
    // The originals are kept so the finally block can restore them even if Main.main throws;
    // otherwise later tests would print into a dropped buffer.
    PrintStream err = System.err, out = System.out;
    ByteArrayOutputStream errBytes = new ByteArrayOutputStream(), outBytes = new ByteArrayOutputStream();
    // Auto-flush pushes each println into the buffer before it is read.
    System.setErr(new PrintStream(errBytes, true));
    System.setOut(new PrintStream(outBytes, true));
    try {
      Main.main(args);
    } finally {
      System.setErr(err);
      System.setOut(out);
    }
    // Index 0 is standard error and index 1 is standard output, the order every caller relies on.
    return new String[] {errBytes.toString(), outBytes.toString()};
  }

  /** Runs Main in a child JVM; returns its exit status, a newline, then all it printed. */
  static String exec(String... args) throws IOException, InterruptedException {
    // Four fixed slots hold the java binary, -cp, the class path and the class name; the caller's
    // arguments are copied in after them.
    String[] command = new String[args.length + 4];
    command[0] = System.getProperty("java.home") + "/bin/java";
    command[1] = "-cp";
    command[2] = System.getProperty("java.class.path");
    command[3] = "Main";
    System.arraycopy(args, 0, command, 4, args.length);
    // Reading all output before waitFor keeps the child from blocking on a full pipe, and the
    // merged stream keeps error and output lines in the order they were written.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The status comes first, so an expected value such as "1\ninvalid flag..." checks both the
    // exit code and the text.
    return process.waitFor() + "\n" + output;
  }

  /** A grammar file with the given text after a PARSER_BEGIN ... PARSER_END line. */
  static String grammar(TemporaryFolder folder, String text) throws IOException {
    // TemporaryFolder gives each call a new file and deletes it after the test.
    File file = folder.newFile();
    Files.write(file.toPath(), (HEADER + text).getBytes(StandardCharsets.UTF_8));
    return file.getPath();
  }

  @Test
  public void helpListsTheFlags() throws Exception {
    String usage = "Usage : java Main <options> .jj File\nwhere possible options include :\n"
            + "    -i    Context insensitive analysis\n    -s    Context sensitive analysis\n"
            + "    -w    Print warnings\n";
    // With no arguments Main prints the usage and returns, but -help exits with status 0, so only
    // that case needs a child JVM.
    assertEquals(usage, run()[0]);
    assertEquals("0\n" + usage, exec("-help"));
  }

  @Test
  public void argumentErrors() throws Exception {
    assertEquals("1\ninvalid flag : -x\nUsage : java Main <options> .jj File\n"
            + "use -help for a list of possible options\n", exec("-i", "-x", LEXER));
    assertEquals("No Source File\n", run("-i", "-s")[0]);
    assertEquals("File not found : missing.jj\n", run("missing.jj")[0]);
  }

  @Test
  public void parsesTheGrammarFileLanguage() throws Exception {
    String err = run("-i", "-s", "-w", "src/test/resources/language.jj")[0];
    assertTrue(err, err.contains("following dead productions :\n\tUnused\n"));
    assertTrue(err, err.contains("Detected 1 errors, 3 warnings and 1 root errors."));

    err = run(grammar(folder, "void A() : {} { \"a\" ( }"))[0];
    assertTrue(err, err.startsWith("ParseException: Encountered \" \"}\" \"} \"\" at line 2, column 23."));
  }

  @Test
  public void reportsDeadProductions() {
    String err = run(LEXER)[0];
    assertTrue(err, err.contains("The Grammar has following dead productions :\n\tUnused\n"));
    assertTrue(err, err.endsWith("\nDetected 1 dead productions.\n\n"));
  }

  @Test
  public void grammarErrorsEndTheRun() throws Exception {
    assertEquals("1\nToken \"MISSING\" at line 3, column 18 is not defined.\n",
            exec(grammar(folder, "TOKEN : { <A: \"a\"> }\nvoid X() : {} { <MISSING> }")));
    // A grammar with tokens but no productions still exits with status 0.
    assertEquals("0\nNo productions in the grammar.\n", exec(grammar(folder, "TOKEN : { <A: \"a\"> }")));
  }

  @Test
  public void contextInsensitiveAnalysis() {
    String[] result = run("-i", LEXER);
    assertTrue(result[0], result[0].contains("\tContext Insensitive Analysis\n\n"
            + "Error : at line 29, column 18 at Terminal \"NAME\"\n"
            + "Token not defined in Lexical States :\n\tIN_STRING\n"
            + "Error : at line 29, column 25 at Terminal \"CLOSE\"\n"
            + "Token not defined in Lexical States :\n\tDEFAULT\n"
            + "\nDetected 2 errors and 0 warnings."));
    // With -i, standard output carries a Graphviz digraph whose subgraph clusters are named after
    // productions such as Input and Item.
    assertTrue(result[1], result[1].startsWith("digraph grammar{\n    subgraph cluster_Input{\n"));
    assertTrue(result[1], result[1].contains("    subgraph cluster_Item{\n        label = \"Item\";\n"));
    assertTrue(result[1], result[1].contains("TEXT6_i:TEXT6_i_1 -> TEXT6_o:TEXT6_o_1 [color = red];\n"));
    assertTrue(result[1], result[1].endsWith("}\n"));
  }

  @Test
  public void contextSensitiveAnalysis() {
    String[] result = run("-s", LEXER);
    assertTrue(result[0], result[0].contains("\tContext Sensitive Analysis\n\n"
            + "\t\tError : at line 28, column 22 for Token \"NAME\"\n"
            + "\t\tToken not defined in Lexical States :\n\t\t\tIN_STRING\n"));
    assertTrue(result[0], result[0].contains("\t\tError : at line 29, column 25 for Token \"CLOSE\"\n"));
    assertTrue(result[0], result[0].contains("\nDetected 3 errors, 0 warnings and 3 root errors."));
    // With -s alone, nothing is written to standard output.
    assertEquals("", result[1]);
  }

  @Test
  public void warningsOnlyWithW() {
    String warning = "Warning : at line 28, column 22 at Terminal \"NAME\"\n"
            + "Token not defined in Lexical States :\n\tIN_STRING\n";
    String err = run("-i", "-w", LEXER)[0];
    assertTrue(err, err.contains(warning));
    assertTrue(err, err.contains("Detected 2 errors and 1 warnings."));
    // Without -w the same analysis prints no warning text at all.
    assertFalse(run("-i", LEXER)[0].contains("Warning"));
  }
}
