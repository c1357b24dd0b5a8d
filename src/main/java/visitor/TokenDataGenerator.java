/*
 * Walks a parsed JavaCC grammar and builds token tables: a map from token to index, the token
 * names in index order, the lexical state names, and one row per token. A row gives, for each
 * lexical state, the state the lexer is in after matching that token, or null where the token is
 * not defined. Only TOKEN regular-expression productions are visited. regular_expr_production
 * works out the states a production applies to and sets a flag; regexpr_spec reads that flag for
 * each spec. regular_expression registers a labelled token, and regexpr_spec then appends its row,
 * so row i belongs to token i, with EOF at index 0. Rows are built against the states known at
 * that moment, so getOutStatesOfToken pads them through completeOutStates; read the tables only
 * after the whole tree has been visited.
 */
package visitor;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import syntaxtree.AdditiveExpression;
import syntaxtree.AllocationExpression;
import syntaxtree.AndExpression;
import syntaxtree.ArgumentList;
import syntaxtree.Arguments;
import syntaxtree.ArrayDimsAndInits;
import syntaxtree.ArrayInitializer;
import syntaxtree.AssignmentOperator;
import syntaxtree.Block;
import syntaxtree.BlockStatement;
import syntaxtree.BooleanLiteral;
import syntaxtree.BreakStatement;
import syntaxtree.CastExpression;
import syntaxtree.CastLookahead;
import syntaxtree.ClassBody;
import syntaxtree.ClassBodyDeclaration;
import syntaxtree.ClassDeclaration;
import syntaxtree.CompilationUnit;
import syntaxtree.ConditionalAndExpression;
import syntaxtree.ConditionalExpression;
import syntaxtree.ConditionalOrExpression;
import syntaxtree.ConstructorDeclaration;
import syntaxtree.ContinueStatement;
import syntaxtree.DoStatement;
import syntaxtree.EmptyStatement;
import syntaxtree.EqualityExpression;
import syntaxtree.ExclusiveOrExpression;
import syntaxtree.ExplicitConstructorInvocation;
import syntaxtree.Expression;
import syntaxtree.FieldDeclaration;
import syntaxtree.ForInit;
import syntaxtree.ForStatement;
import syntaxtree.ForUpdate;
import syntaxtree.FormalParameter;
import syntaxtree.FormalParameters;
import syntaxtree.IfStatement;
import syntaxtree.ImportDeclaration;
import syntaxtree.InclusiveOrExpression;
import syntaxtree.Initializer;
import syntaxtree.InstanceOfExpression;
import syntaxtree.IntegerLiteral;
import syntaxtree.InterfaceDeclaration;
import syntaxtree.InterfaceMemberDeclaration;
import syntaxtree.JavaCompilationUnit;
import syntaxtree.JavaIdentifier;
import syntaxtree.LabeledStatement;
import syntaxtree.Literal;
import syntaxtree.LocalVariableDeclaration;
import syntaxtree.MethodDeclaration;
import syntaxtree.MethodDeclarationLookahead;
import syntaxtree.MethodDeclarator;
import syntaxtree.MultiplicativeExpression;
import syntaxtree.Name;
import syntaxtree.NameList;
import syntaxtree.NestedClassDeclaration;
import syntaxtree.NestedInterfaceDeclaration;
import syntaxtree.Node;
import syntaxtree.NodeChoice;
import syntaxtree.NodeList;
import syntaxtree.NodeListOptional;
import syntaxtree.NodeOptional;
import syntaxtree.NodeSequence;
import syntaxtree.NodeToken;
import syntaxtree.NullLiteral;
import syntaxtree.OtherAssignmentOps;
import syntaxtree.PackageDeclaration;
import syntaxtree.PostfixExpression;
import syntaxtree.PreDecrementExpression;
import syntaxtree.PreIncrementExpression;
import syntaxtree.PrimaryExpression;
import syntaxtree.PrimaryPrefix;
import syntaxtree.PrimarySuffix;
import syntaxtree.PrimitiveType;
import syntaxtree.RelationalExpression;
import syntaxtree.ResultType;
import syntaxtree.ReturnStatement;
import syntaxtree.ShiftExpression;
import syntaxtree.ShiftOps;
import syntaxtree.Statement;
import syntaxtree.StatementExpression;
import syntaxtree.StatementExpressionList;
import syntaxtree.StringLiteral;
import syntaxtree.SwitchLabel;
import syntaxtree.SwitchStatement;
import syntaxtree.SynchronizedStatement;
import syntaxtree.ThrowStatement;
import syntaxtree.TryStatement;
import syntaxtree.Type;
import syntaxtree.TypeDeclaration;
import syntaxtree.UnaryExpression;
import syntaxtree.UnaryExpressionNotPlusMinus;
import syntaxtree.UnmodifiedClassDeclaration;
import syntaxtree.UnmodifiedInterfaceDeclaration;
import syntaxtree.VariableDeclarator;
import syntaxtree.VariableDeclaratorId;
import syntaxtree.VariableInitializer;
import syntaxtree.WhileStatement;
import syntaxtree.bnf_production;
import syntaxtree.character_descriptor;
import syntaxtree.character_list;
import syntaxtree.complex_regular_expression;
import syntaxtree.complex_regular_expression_choices;
import syntaxtree.complex_regular_expression_unit;
import syntaxtree.expansion;
import syntaxtree.expansion_choices;
import syntaxtree.expansion_unit;
import syntaxtree.javacc_input;
import syntaxtree.javacc_options;
import syntaxtree.javacode_production;
import syntaxtree.local_lookahead;
import syntaxtree.node_descriptor;
import syntaxtree.option_binding;
import syntaxtree.production;
import syntaxtree.regexpr_kind;
import syntaxtree.regexpr_spec;
import syntaxtree.regular_expr_production;
import syntaxtree.regular_expression;
import syntaxtree.token_manager_decls;

/**
 * Class to generate the token data
 */
public class TokenDataGenerator implements GJVisitor<String, Vector<String>> {

    /**
     * Token names in index order, starting with EOF; an entry is added only when
     * regular_expression registers a token.
     */
    Vector<String> tokenList = new Vector<>();
    /**
     * Maps each registered token to its index; noOfTokens is the next index to hand out, so right
     * after construction it is 1.
     */
    HashMap<String, Integer> tokens = new HashMap<>();
    int noOfTokens = 0;
    /**
     * One row per token, in the same order as tokenList; element j of a row is the state reached
     * after a match made in lexicalStates.elementAt(j), or null when the token does not apply
     * there. Rows may be shorter than lexicalStates until completeOutStates runs.
     */
    Vector<Vector<String>> outStatesOfToken = new Vector<>();
    /**
     * State names in first-seen order with DEFAULT first; a state's position here is its column in
     * every row, so entries are only ever appended.
     */
    Vector<String> lexicalStates = new Vector<>();

    /**
     * EOF takes index 0, and its row is the lexicalStates vector itself, not a copy, so it grows
     * with every new state and maps each state to itself.
     */
    public TokenDataGenerator() {
        tokens.put("EOF", noOfTokens++);
        tokenList.add("EOF");
        lexicalStates.add("DEFAULT");
        outStatesOfToken.add(lexicalStates);
    }


    public HashMap<String, Integer> getTokens(){
        return tokens;
    }

    /**
     * Pads the rows before returning them; a second call changes nothing because every row is then
     * as long as lexicalStates.
     */
    public Vector<Vector<String>> getOutStatesOfToken(){
        completeOutStates();
        return outStatesOfToken;
    }

    /**
     * Returns the live vector, which is the same object as the EOF row and any "<*>" row without a
     * target, so changing it changes those rows too.
     */
    public Vector<String> getLexicalStates(){
        return lexicalStates;
    }

    public Vector<String> getTokenList(){
        return tokenList;
    }
    /**
     * Pads each row to the length of lexicalStates. Rows listed in
     * tokensWithAllStatesInStatesAndUniqueOutState are padded with their target state; all others
     * are padded with null. Example: with states [DEFAULT], a "<*>" token with ": X" is built as
     * [X, X]; once Y is added it becomes [X, X, X], while a DEFAULT-only row [DEFAULT] becomes
     * [DEFAULT, null, null].
     */
    public void completeOutStates(){
        // correct the outstates such that all states prefixed by < > have the outstates exactly as the one mentioned
        int k=0;
        // A null name means the padding is null; it is reset after each row so a target never
        // leaks into the next row.
        String name = null;
        for(int i=0; i< outStatesOfToken.size();i++){
            // k walks the recorded indices in step with i, which works because they were recorded
            // in increasing order; == compares the Integer with i by unboxing.
            if(k<tokensWithAllStatesInStatesAndUniqueOutState.size() && tokensWithAllStatesInStatesAndUniqueOutState.elementAt(k)==i) {
                // In such a row every element equals the target state, so element 0 is enough.
                name = outStatesOfToken.elementAt(i).elementAt(0);
                k++;
            }
            // Starting at the row's current size fills only the columns for states added after the
            // row was built; full rows, including those aliased to lexicalStates, get no
            // iterations.
            for(int j=outStatesOfToken.elementAt(i).size();j<lexicalStates.size();j++){
                outStatesOfToken.elementAt(i).add(name);
            }
            name=null;
        }
    }

    //Visitor pattern methods of JTB

    public String visit(NodeList n, Vector<String> vector) {
        // Visits every child for its effect on the tables and returns an empty string, not any
        // child's result.
        String res = new String();
        for( Enumeration<Node> e = n.elements(); e.hasMoreElements();) {
            e.nextElement().accept(this,vector);
        }
        return res;
    }

    /**
     * Returns null whether or not the list is present; children are visited only for their side
     * effects.
     */
    public String visit(NodeListOptional n, Vector<String> vector) {
        if ( n.present() ) {
            String _ret= null;
            for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
                e.nextElement().accept(this,vector);
            }
            return _ret;
        }
        else
            return null;
    }

    /**
     * Passes the child's result through, so an optional token yields its text and an absent one
     * yields null.
     */
    public String visit(NodeOptional n, Vector<String> vector) {
        if ( n.present() ) {
            return n.node.accept(this,vector);
        }
        else
            return null;
    }

    /**
     * Child results are dropped and null is returned, so a caller that needs a value must reach
     * into the sequence with elementAt.
     */
    public String visit(NodeSequence n, Vector<String> vector) {
        String _ret=null;
        for ( Enumeration<Node> e = n.elements(); e.hasMoreElements(); ) {
            e.nextElement().accept(this,vector);
        }
        return _ret;
    }

    /**
     * The token's string form is how state names and the production kind reach the callers as
     * strings.
     */
    public String visit(NodeToken n,  Vector<String> vector) {
        return n.toString();
    }


//
// User-generated visitor methods below
//

    /**
     * Visits the list of productions (f10).
     */
    public String visit(javacc_input n, Vector<String> vector) {
        String _ret=null;
        // No other field of the input is visited, so all tables come from the productions list.
        n.f10.accept(this, vector);
        return _ret;
    }

    /**
     * Only regular expression productions (choice 1) are visited.
     */
    public String visit(production n, Vector<String> vector) {
        String _ret=null;

        // Any other choice is left unvisited, so those productions add no tokens, states or rows.
        switch(n.f0.which){
            case 1: n.f0.accept(this,vector);
                break;
        }
        return _ret;
    }

    /**
     * Shared state between regular_expr_production and regexpr_spec: set before a production's
     * specs are visited and read while they are, true only while visiting a "<*>" production.
     */
    boolean areAllStatesInStates=false;

    /**
     * Collects the lexical states of a TOKEN production (f0: "<*>" or a list
     * of state names) and visits its regular expression specs with them.
     */
    public String visit(regular_expr_production n, Vector<String> vector) {
        String _ret = null;
        // f1 yields the kind keyword's text; only "TOKEN" goes further, so SKIP, MORE and
        // SPECIAL_TOKEN productions add no tokens and no states.
        String valueOfRegExpr = n.f1.accept(this, vector);
        Vector<String> statesOfProduction = null;
        if(valueOfRegExpr.equals("TOKEN")) {

            if (n.f0.present()) {
                NodeChoice nodeChoice = (NodeChoice) n.f0.node;
                switch (nodeChoice.which) {
                    case 0:
                        // Uses the live lexicalStates vector, so a target state a spec adds is
                        // treated as part of this production as well.
                        statesOfProduction = lexicalStates;
                        areAllStatesInStates = true;
                        break;
                    case 1:
                        NodeSequence nodeSequence = (NodeSequence) nodeChoice.choice;
                        statesOfProduction = new Vector<String>();
                        // Element 1 is the first state name and element 2 is the list of ", name"
                        // pairs; each name comes back as the token's text.
                        statesOfProduction.add(nodeSequence.elementAt(1).accept(this, statesOfProduction));
                        NodeListOptional nodeListOptional = (NodeListOptional) nodeSequence.elementAt(2);
                        for(int i=0;i<nodeListOptional.size();i++){
                            statesOfProduction.add(
                                    ((NodeSequence) nodeListOptional.elementAt(i)).
                                            elementAt(1).accept(this,statesOfProduction)

                            );
                        }
                        // Appends any state not seen before, keeping first-seen order so existing
                        // columns keep their positions. Example: with states [DEFAULT], a
                        // production listing DEFAULT and IN_COMMENT makes lexicalStates [DEFAULT,
                        // IN_COMMENT].
                        for (int i = 0; i < statesOfProduction.size(); i++) {
                            int j;
                            for (j = 0; j < lexicalStates.size(); j++) {
                                if (statesOfProduction.elementAt(i).equals(lexicalStates.elementAt(j))) {
                                    break;
                                }
                            }
                            if (j == lexicalStates.size()) {
                                lexicalStates.add(statesOfProduction.elementAt(i));
                            }
                        }
                        areAllStatesInStates = false;
                }
            } else {
                // With no state list the production applies only in DEFAULT.
                statesOfProduction = new Vector<>();
                statesOfProduction.add("DEFAULT");
                areAllStatesInStates = false;
            }

            // The flag and the state list must be set before these calls, because regexpr_spec
            // reads both for every spec.
            n.f5.accept(this, statesOfProduction);
            n.f6.accept(this, statesOfProduction);
        }
        return _ret;
    }

    /**
     * Grammar production:
     * f0 -> <TOKEN>
     *       | <SPECIAL_TOKEN>
     *       | <SKIP>
     *       | <MORE>
     */
    public String visit(regexpr_kind n, Vector<String> vector) {
        return n.f0.accept(this, vector);
    }

    /**
     * Row indices of tokens from "<*>" productions that switch state; completeOutStates pads these
     * with the target state instead of null. Indices are appended in traversal order, so they
     * increase.
     */
    Vector<Integer> tokensWithAllStatesInStatesAndUniqueOutState = new Vector<>();
    /**
     * Records the out states of a newly added token; f2 holds the optional
     * state the token switches to.
     */
    public String visit(regexpr_spec n, Vector<String> vector) {
        String _ret=null;
        Vector<String> outStatesOfThisToken = new Vector<>();
        // f0 yields "added" only when regular_expression registered a new token; otherwise no row
        // is added, which keeps row i matched to token i.
        if(n.f0.accept(this,vector)!=null) {
            if (n.f2.present()) {
                // Element 1 of the optional sequence is the target state's name; a new target is
                // appended to lexicalStates before the row is built, so the row has a column for
                // it.
                String targetState = ((NodeSequence) n.f2.node).elementAt(1).accept(this, vector);
                int i=0;
                for(i=0;i<lexicalStates.size();i++){
                    if(lexicalStates.elementAt(i).equals(targetState))
                        break;
                }
                if(i==lexicalStates.size()) lexicalStates.add(targetState);
                // Each state in the production's list maps to the target, every other state to
                // null. Example: with states [DEFAULT, IN_STR], a spec under IN_STR with ":
                // DEFAULT" gives [null, DEFAULT].
                for (int j = 0; j < lexicalStates.size(); j++) {
                    int k;
                    for (k = 0; k < vector.size(); k++) {
                        if (vector.elementAt(k).equals(lexicalStates.elementAt(j))) {
                            outStatesOfThisToken.add(targetState);
                            break;
                        }
                    }
                    if (k == vector.size()) {
                        outStatesOfThisToken.add(null);
                    }
                }
                if(areAllStatesInStates) {
                    // noOfTokens-1 is the index just handed out by regular_expression, which is
                    // also the index of the row about to be added.
                    tokensWithAllStatesInStatesAndUniqueOutState.add(noOfTokens-1);
                }
                outStatesOfToken.add(outStatesOfThisToken);
            }
            else {
                if(areAllStatesInStates) {
                    // Each state stays in itself, so the live lexicalStates serves as the row and
                    // extends itself with states added later.
                    outStatesOfToken.add(lexicalStates);
                }
                else{
                    // Each state in the production's list maps to itself, others to null: with
                    // states [DEFAULT, IN_STR], a DEFAULT-only spec gives [DEFAULT, null]. States
                    // added later are padded with null by completeOutStates.
                    for (int j = 0; j < lexicalStates.size(); j++) {
                        int k;
                        for (k = 0; k < vector.size(); k++) {
                            if (vector.elementAt(k).equals(lexicalStates.elementAt(j))) {
                                outStatesOfThisToken.add(vector.elementAt(k));
                                break;
                            }
                        }
                        if (k == vector.size()) {
                            outStatesOfThisToken.add(null);
                        }
                    }
                    outStatesOfToken.add(outStatesOfThisToken);
                }
            }
            // The marker only tells a direct caller a row was added; the sequence and list visits
            // that reach this method drop it.
            return "added";
        }
        return _ret;
    }

    /**
     * Grammar production:
     * f0 -> StringLiteral()
     *       | "<" [ [ "#" ] JavaIdentifier() ":" ] complex_regular_expression() ">"
     */
    public String visit(regular_expression n, Vector<String> vector) {
        String _ret=null;
        // Only the bracketed form can register a token; a string literal (choice 0) returns null,
        // so it gets no index and no row.
        switch (n.f0.which){
            case 1: NodeOptional nodeOptional = (NodeOptional)((NodeSequence)n.f0.choice).elementAt(1);
                // An expression with no label is skipped.
                if(nodeOptional.present()) {
                    NodeSequence nodeSequence = (NodeSequence) nodeOptional.node;
                    NodeOptional nodeOptional1 = (NodeOptional)nodeSequence.elementAt(0);
                    // A label prefixed with "#" is skipped as well, so it gets no index and no
                    // row.
                    if(!nodeOptional1.present()) {
                        String str = nodeSequence.elementAt(1).accept(this,vector);
                        // The token takes index noOfTokens and the counter moves on, so the first
                        // token after EOF gets index 1.
                        tokens.put(str, noOfTokens++);
                        tokenList.add(nodeSequence.elementAt(1).toString());
                        // "added" tells regexpr_spec to append the row for this index.
                        return "added";
                    }
                }
                break;
        }
        return _ret;
    }

    /**
     * Like every visit below, returns null without visiting children, so a subtree reaching one of
     * them adds no tokens, states or rows.
     */
    @Override
    public String visit(javacode_production javacode_production, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(bnf_production bnf_production, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(expansion_choices expansion_choices, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(expansion expansion, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(expansion_unit expansion_unit, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(javacc_options javacc_options, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(option_binding option_binding, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(token_manager_decls token_manager_decls, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(local_lookahead local_lookahead, Vector<String> argu) {
        return null;
    }

    /**
     * The body of a token's regular expression is never inspected; only its label and the states
     * of its production feed the tables.
     */
    @Override
    public String visit(complex_regular_expression_choices complex_regular_expression_choices, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(complex_regular_expression complex_regular_expression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(complex_regular_expression_unit complex_regular_expression_unit, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(character_list character_list, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(character_descriptor character_descriptor, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(node_descriptor node_descriptor, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(JavaIdentifier javaIdentifier, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ShiftOps shiftOps, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(OtherAssignmentOps otherAssignmentOps, Vector<String> argu) {
        return null;
    }

    /**
     * The Java-syntax nodes from here on also return null, so any Java code embedded in the
     * grammar is not walked.
     */
    @Override
    public String visit(CompilationUnit compilationUnit, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(JavaCompilationUnit javaCompilationUnit, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PackageDeclaration packageDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ImportDeclaration importDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(TypeDeclaration typeDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ClassDeclaration classDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(UnmodifiedClassDeclaration unmodifiedClassDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ClassBody classBody, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(NestedClassDeclaration nestedClassDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ClassBodyDeclaration classBodyDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(MethodDeclarationLookahead methodDeclarationLookahead, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(InterfaceDeclaration interfaceDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(NestedInterfaceDeclaration nestedInterfaceDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(UnmodifiedInterfaceDeclaration unmodifiedInterfaceDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(InterfaceMemberDeclaration interfaceMemberDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(FieldDeclaration fieldDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(VariableDeclarator variableDeclarator, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(VariableDeclaratorId variableDeclaratorId, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(VariableInitializer variableInitializer, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ArrayInitializer arrayInitializer, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(MethodDeclaration methodDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(MethodDeclarator methodDeclarator, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(FormalParameters formalParameters, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(FormalParameter formalParameter, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ConstructorDeclaration constructorDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ExplicitConstructorInvocation explicitConstructorInvocation, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(Initializer initializer, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(Type type, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PrimitiveType primitiveType, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ResultType resultType, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(Name name, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(NameList nameList, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(Expression expression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(AssignmentOperator assignmentOperator, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ConditionalExpression conditionalExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ConditionalOrExpression conditionalOrExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ConditionalAndExpression conditionalAndExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(InclusiveOrExpression inclusiveOrExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ExclusiveOrExpression exclusiveOrExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(AndExpression andExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(EqualityExpression equalityExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(InstanceOfExpression instanceOfExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(RelationalExpression relationalExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ShiftExpression shiftExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(AdditiveExpression additiveExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(MultiplicativeExpression multiplicativeExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(UnaryExpression unaryExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PreIncrementExpression preIncrementExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PreDecrementExpression preDecrementExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(UnaryExpressionNotPlusMinus unaryExpressionNotPlusMinus, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(CastLookahead castLookahead, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PostfixExpression postfixExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(CastExpression castExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PrimaryExpression primaryExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PrimaryPrefix primaryPrefix, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(PrimarySuffix primarySuffix, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(Literal literal, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(IntegerLiteral integerLiteral, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(BooleanLiteral booleanLiteral, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(StringLiteral stringLiteral, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(NullLiteral nullLiteral, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(Arguments arguments, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ArgumentList argumentList, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(AllocationExpression allocationExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ArrayDimsAndInits arrayDimsAndInits, Vector<String> argu) {
        return null;
    }

    /**
     * Statement nodes stop the walk as well, since nothing in them bears on tokens or lexical
     * states.
     */
    @Override
    public String visit(Statement statement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(LabeledStatement labeledStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(Block block, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(BlockStatement blockStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(LocalVariableDeclaration localVariableDeclaration, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(EmptyStatement emptyStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(StatementExpression statementExpression, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(SwitchStatement switchStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(SwitchLabel switchLabel, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(IfStatement ifStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(WhileStatement whileStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(DoStatement doStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ForStatement forStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ForInit forInit, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(StatementExpressionList statementExpressionList, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ForUpdate forUpdate, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(BreakStatement breakStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ContinueStatement continueStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ReturnStatement returnStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(ThrowStatement throwStatement, Vector<String> argu) {
        return null;
    }

    @Override
    public String visit(SynchronizedStatement synchronizedStatement, Vector<String> argu) {
        return null;
    }

    /**
     * A node type that should start feeding the tables needs a visit that descends into its
     * children, like the ones above, instead of returning null.
     */
    @Override
    public String visit(TryStatement tryStatement, Vector<String> argu) {
        return null;
    }
}
