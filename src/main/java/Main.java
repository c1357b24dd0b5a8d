/*
 * Command-line entry that reads dash flags, then parses the next argument as a grammar file,
 * builds a vertex graph from the parse tree and runs lexical-state analyses over it. Flags are
 * read left to right until the first argument that does not start with "-", and that argument is
 * taken as the source file. The parse tree is visited first by TokenDataGenerator. Its tokens,
 * lexical states, out-states and token list are passed to ProductionsGenerator, which returns the
 * Grammar. A dead-productions pass always runs; -i adds the context-insensitive passes and -s adds
 * the context-sensitive ones.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import welletor.Grammar;

import syntaxtree.Node;

import visitor.AnalyzerVisitor;
import visitor.ContextInsensitiveVisitor;
import visitor.DeadProductionsVisitor;
import visitor.GraphGeneratorVisitor;
import visitor.InStatesGenerator;
import visitor.InferenceVisitor;
import visitor.OutStatesGenerator;
import visitor.ProductionsGenerator;
import visitor.TokenDataGenerator;

public class Main {
  public static void main(String[] args) {
    if (args.length == 0) {
      printHelp();
    } else {
      int index = 0;
      boolean context_insensitive_analysis = false;
      boolean context_sensitive_analysis = false;
      boolean print_warnings = false;
      // Only arguments whose first character is "-" are read as flags. A bare "-" yields the empty
      // string, which reaches the default case and ends the run.
      while (index < args.length && args[index].indexOf("-") == 0) {
        switch (args[index].substring(1, args[index].length())) {
          case "i":
            context_insensitive_analysis = true;
            break;
          case "s":
            context_sensitive_analysis = true;
            break;
          case "w":
            print_warnings = true;
            break;
          case "help":
            printHelp();
            System.exit(0);
            break;
          default:
            System.err.println("invalid flag : " + args[index]);
            System.err.println("Usage : java Main <options> .jj File");
            System.err.println("use -help for a list of possible options");
            // An invalid flag ends the run with status 1, unlike -help.
            System.exit(1);
            break;
        }
        index++;
      }
      // If every argument was a flag there is no file, so the message is printed and main returns
      // normally with status 0.
      if (index == args.length) {
        System.err.println("No Source File");
      } else {
        InputStream input = null;
        try {
          input = new FileInputStream(new File(args[index]));
          JavaCCParser grammarParser = new JavaCCParser(input);
          Node grammarTree = grammarParser.javacc_input();
          // The token data pass has to run first because its four results are passed into the
          // ProductionsGenerator constructor.
          TokenDataGenerator tokenDataGenerator = new TokenDataGenerator();
          grammarTree.accept(tokenDataGenerator, null);
          Grammar welleTor = (Grammar) grammarTree.accept(new ProductionsGenerator(tokenDataGenerator
                  .getTokens(), tokenDataGenerator.getLexicalStates(), tokenDataGenerator
                  .getOutStatesOfToken(), tokenDataGenerator.getTokenList()), null);
          // Holds one slot per lexical state with only state 0 set; for example, three states give
          // {true, false, false}. The grammar must declare at least one lexical state, or the
          // write at index 0 throws.
          boolean[] initialState_ls0 = new boolean[tokenDataGenerator.getLexicalStates().size()];
          initialState_ls0[0] = true;
          System.err.println("\n\tAnalysis Without Lexical States\n");
          welleTor.accept(new DeadProductionsVisitor(0));
          if (context_insensitive_analysis) {
            System.err.println("\n\tContext Insensitive Analysis\n");
            // Out-states, then in-states, then the context-insensitive check run in this order on
            // the same Grammar, with initialState_ls0 as the starting state set for the check.
            welleTor.accept(new OutStatesGenerator(), null);
            welleTor.accept(new InStatesGenerator(), null);
            welleTor.accept(new ContextInsensitiveVisitor(0, print_warnings), initialState_ls0);
            welleTor.accept(new GraphGeneratorVisitor(0), null, null, null, false);
            System.err.println();
          }
          if (context_sensitive_analysis) {
            System.err.println("\n\tContext Sensitive Analysis\n");
            welleTor.accept(new AnalyzerVisitor(), null);
            // The same initial array is passed as both the state set and the active set, with
            // isInWhile true and no indent.
            welleTor.accept(new InferenceVisitor(0, print_warnings), initialState_ls0,
                    initialState_ls0, true, null);
            System.err.println();
          }
        } catch (ParseException e) {
          // Parse errors and a missing file are only reported on stderr; the finally block still
          // closes any stream that was opened.
          System.err.println(e.toString());
        } catch (FileNotFoundException e) {
          System.err.println("File not found : " + args[index]);
        } finally {
          try {
            // A failure while closing is ignored, so it cannot replace the result already printed.
            if (input != null) input.close();
          } catch (IOException e) {
          }
        }
      }
    }
  }

  public static void printHelp() {
    System.err.println("Usage : java Main <options> .jj File");
    System.err.println("where possible options include :");
    System.err.println("    -i    Context insensitive analysis");
    System.err.println("    -s    Context sensitive analysis");
    System.err.println("    -w    Print warnings");
  }
}
