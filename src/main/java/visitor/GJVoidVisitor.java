/*
 * Declares a visitor over a parsed syntax tree in which every visit method returns nothing and
 * receives, besides the node, one caller-chosen argument of type A. There is one overload per node
 * type. The generic container and token types come first, then the lowercase-named
 * grammar-notation types, then the Java-construct types from CompilationUnit onward. All of them
 * are abstract, so any implementing class must supply a body for every overload, even one it
 * leaves empty. Java picks the overload at compile time from the static type of the node
 * expression, so a node's runtime class does not by itself choose a method.
 */
package visitor;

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
 * A is fixed per implementation and reaches each overload as argu, unchanged from the caller.
 * Because every method returns void, anything an implementation computes has to be kept in argu or
 * in its own fields.
 */
public interface GJVoidVisitor<A> {
   /**
    * The overloads from NodeList to NodeToken take the generic list, optional-list, optional,
    * sequence and token node types rather than named constructs. They stand apart from the named
    * types below, and each still needs its own body.
    */
   public void visit(NodeList n, A argu);
   public void visit(NodeListOptional n, A argu);
   public void visit(NodeOptional n, A argu);
   public void visit(NodeSequence n, A argu);
   public void visit(NodeToken n, A argu);
   /**
    * From javacc_input to node_descriptor the parameter types are nodes of the JavaCC grammar
    * notation. They cover options and their bindings, the several production forms, token-manager
    * declarations, regular-expression specs and their parts, expansions with their choices and
    * units, local lookahead, character lists and node descriptors.
    */
   public void visit(javacc_input n, A argu);
   public void visit(javacc_options n, A argu);
   public void visit(option_binding n, A argu);
   public void visit(production n, A argu);
   public void visit(javacode_production n, A argu);
   public void visit(bnf_production n, A argu);
   public void visit(regular_expr_production n, A argu);
   public void visit(token_manager_decls n, A argu);
   public void visit(regexpr_kind n, A argu);
   public void visit(regexpr_spec n, A argu);
   public void visit(expansion_choices n, A argu);
   public void visit(expansion n, A argu);
   public void visit(local_lookahead n, A argu);
   public void visit(expansion_unit n, A argu);
   public void visit(regular_expression n, A argu);
   public void visit(complex_regular_expression_choices n, A argu);
   public void visit(complex_regular_expression n, A argu);
   public void visit(complex_regular_expression_unit n, A argu);
   public void visit(character_list n, A argu);
   public void visit(character_descriptor n, A argu);
   public void visit(node_descriptor n, A argu);
   /**
    * JavaIdentifier, ShiftOps and OtherAssignmentOps each have an overload of their own, separate
    * from the plain NodeToken one.
    */
   public void visit(JavaIdentifier n, A argu);
   public void visit(ShiftOps n, A argu);
   public void visit(OtherAssignmentOps n, A argu);
   /**
    * CompilationUnit and JavaCompilationUnit are two separate parameter types, so an
    * implementation needs a body for each.
    */
   public void visit(CompilationUnit n, A argu);
   public void visit(JavaCompilationUnit n, A argu);
   public void visit(PackageDeclaration n, A argu);
   public void visit(ImportDeclaration n, A argu);
   public void visit(TypeDeclaration n, A argu);
   public void visit(ClassDeclaration n, A argu);
   public void visit(UnmodifiedClassDeclaration n, A argu);
   public void visit(ClassBody n, A argu);
   public void visit(NestedClassDeclaration n, A argu);
   public void visit(ClassBodyDeclaration n, A argu);
   /**
    * Lookahead node types such as MethodDeclarationLookahead, and CastLookahead further down,
    * still carry required overloads. An implementation with nothing to do for them can give them
    * empty bodies.
    */
   public void visit(MethodDeclarationLookahead n, A argu);
   public void visit(InterfaceDeclaration n, A argu);
   public void visit(NestedInterfaceDeclaration n, A argu);
   public void visit(UnmodifiedInterfaceDeclaration n, A argu);
   public void visit(InterfaceMemberDeclaration n, A argu);
   public void visit(FieldDeclaration n, A argu);
   public void visit(VariableDeclarator n, A argu);
   public void visit(VariableDeclaratorId n, A argu);
   public void visit(VariableInitializer n, A argu);
   public void visit(ArrayInitializer n, A argu);
   public void visit(MethodDeclaration n, A argu);
   public void visit(MethodDeclarator n, A argu);
   public void visit(FormalParameters n, A argu);
   public void visit(FormalParameter n, A argu);
   public void visit(ConstructorDeclaration n, A argu);
   public void visit(ExplicitConstructorInvocation n, A argu);
   public void visit(Initializer n, A argu);
   public void visit(Type n, A argu);
   public void visit(PrimitiveType n, A argu);
   public void visit(ResultType n, A argu);
   public void visit(Name n, A argu);
   public void visit(NameList n, A argu);
   /**
    * From here down to MultiplicativeExpression the overloads follow Java's operator precedence
    * from loosest to tightest binding: the conditional ?:, ||, &&, |, ^, &, equality, instanceof
    * and relational, shift, additive and multiplicative.
    */
   public void visit(Expression n, A argu);
   public void visit(AssignmentOperator n, A argu);
   public void visit(ConditionalExpression n, A argu);
   public void visit(ConditionalOrExpression n, A argu);
   public void visit(ConditionalAndExpression n, A argu);
   public void visit(InclusiveOrExpression n, A argu);
   public void visit(ExclusiveOrExpression n, A argu);
   public void visit(AndExpression n, A argu);
   public void visit(EqualityExpression n, A argu);
   public void visit(InstanceOfExpression n, A argu);
   public void visit(RelationalExpression n, A argu);
   public void visit(ShiftExpression n, A argu);
   public void visit(AdditiveExpression n, A argu);
   public void visit(MultiplicativeExpression n, A argu);
   /**
    * Unary forms come next. Pre-increment and pre-decrement are split out, and
    * UnaryExpressionNotPlusMinus, cast and postfix forms each get their own overload.
    */
   public void visit(UnaryExpression n, A argu);
   public void visit(PreIncrementExpression n, A argu);
   public void visit(PreDecrementExpression n, A argu);
   public void visit(UnaryExpressionNotPlusMinus n, A argu);
   public void visit(CastLookahead n, A argu);
   public void visit(PostfixExpression n, A argu);
   public void visit(CastExpression n, A argu);
   /**
    * A primary is spread over three overloads: the whole PrimaryExpression, its PrimaryPrefix and
    * its PrimarySuffix.
    */
   public void visit(PrimaryExpression n, A argu);
   public void visit(PrimaryPrefix n, A argu);
   public void visit(PrimarySuffix n, A argu);
   /**
    * Literal has its own overload, and so do the integer, boolean, string and null literal types
    * listed after it.
    */
   public void visit(Literal n, A argu);
   public void visit(IntegerLiteral n, A argu);
   public void visit(BooleanLiteral n, A argu);
   public void visit(StringLiteral n, A argu);
   public void visit(NullLiteral n, A argu);
   /**
    * Arguments and ArgumentList are distinct node types with separate overloads, as are
    * AllocationExpression and ArrayDimsAndInits.
    */
   public void visit(Arguments n, A argu);
   public void visit(ArgumentList n, A argu);
   public void visit(AllocationExpression n, A argu);
   public void visit(ArrayDimsAndInits n, A argu);
   /**
    * The statement overloads run from labeled and block statements through switch, the loops,
    * break, continue, return, throw, synchronized and try.
    */
   public void visit(Statement n, A argu);
   public void visit(LabeledStatement n, A argu);
   public void visit(Block n, A argu);
   public void visit(BlockStatement n, A argu);
   public void visit(LocalVariableDeclaration n, A argu);
   public void visit(EmptyStatement n, A argu);
   public void visit(StatementExpression n, A argu);
   public void visit(SwitchStatement n, A argu);
   public void visit(SwitchLabel n, A argu);
   public void visit(IfStatement n, A argu);
   public void visit(WhileStatement n, A argu);
   public void visit(DoStatement n, A argu);
   public void visit(ForStatement n, A argu);
   /**
    * A for loop's header is reached through three further overloads: ForInit,
    * StatementExpressionList and ForUpdate.
    */
   public void visit(ForInit n, A argu);
   public void visit(StatementExpressionList n, A argu);
   public void visit(ForUpdate n, A argu);
   public void visit(BreakStatement n, A argu);
   public void visit(ContinueStatement n, A argu);
   public void visit(ReturnStatement n, A argu);
   public void visit(ThrowStatement n, A argu);
   public void visit(SynchronizedStatement n, A argu);
   public void visit(TryStatement n, A argu);
}
