/*
 * Declares a generic visitor contract for the syntax tree, with one overloaded visit method per
 * node class; each method takes only the node and returns a value of type R. Java picks the
 * overload from the static type of the argument at compile time, so a call reaches the method for
 * an exact node class only when the caller's reference already has that class as its declared
 * type. The node classes covered are named after grammar-file constructs and Java declarations,
 * expressions and statements. Any non-abstract class implementing this interface must supply every
 * overload. GJVisitor declares the same set of node classes with an extra argument of type A on
 * each call.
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

/** A visitor over the syntax tree whose visit methods take no extra
 * argument and return a value.
 * @param <R> The return type of the visit operation.
 */
public interface GJNoArguVisitor<R> {

   //
   // Auto class visitors
   //
   public R visit(NodeList n);
   /**
    * Like every overload here, this one takes the node as its only input. Any state a traversal
    * needs across calls, such as a nesting depth or an accumulated result, must therefore live in
    * fields of the implementing object rather than be passed down. GJVisitor is the variant that
    * carries such state as a parameter instead.
    */
   public R visit(NodeListOptional n);
   /**
    * Because R is a type parameter, an implementation with no useful result can bind it to Void
    * and return null from this overload and all the others. Callers of such an implementation must
    * then not dereference the returned value.
    */
   public R visit(NodeOptional n);
   /**
    * The declared return type says nothing about whether the result may be null or who owns it;
    * each implementation decides. Code that combines results from child visits, for example adding
    * a count of 2 from one child to a count of 3 from another to get 5, must follow the same
    * convention across every overload it relies on.
    */
   public R visit(NodeSequence n);
   /**
    * The interface has no default methods, so a non-abstract implementer must provide this
    * overload together with all the others. Adding or renaming a method here forces each such
    * implementer to supply the new signature before it compiles, so a change to the node set is
    * never local to this interface.
    */
   public R visit(NodeToken n);

   //
   // User-generated visitor methods below
   //

   /**
    * javacc_input()
    */
   public R visit(javacc_input n);

   /**
    * javacc_options()
    */
   public R visit(javacc_options n);

   /**
    * option_binding()
    */
   public R visit(option_binding n);

   /**
    * production()
    */
   public R visit(production n);

   /**
    * javacode_production()
    */
   public R visit(javacode_production n);

   /**
    * bnf_production()
    */
   public R visit(bnf_production n);

   /**
    * regular_expr_production()
    */
   public R visit(regular_expr_production n);

   /**
    * token_manager_decls()
    */
   public R visit(token_manager_decls n);

   /**
    * regexpr_kind()
    */
   public R visit(regexpr_kind n);

   /**
    * regexpr_spec()
    */
   public R visit(regexpr_spec n);

   /**
    * expansion_choices()
    */
   public R visit(expansion_choices n);

   /**
    * expansion()
    */
   public R visit(expansion n);

   /**
    * local_lookahead()
    */
   public R visit(local_lookahead n);

   /**
    * expansion_unit()
    */
   public R visit(expansion_unit n);

   /**
    * regular_expression()
    */
   public R visit(regular_expression n);

   /**
    * complex_regular_expression_choices()
    */
   public R visit(complex_regular_expression_choices n);

   /**
    * complex_regular_expression()
    */
   public R visit(complex_regular_expression n);

   /**
    * complex_regular_expression_unit()
    */
   public R visit(complex_regular_expression_unit n);

   /**
    * character_list()
    */
   public R visit(character_list n);

   /**
    * character_descriptor()
    */
   public R visit(character_descriptor n);

   /**
    * node_descriptor()
    */
   public R visit(node_descriptor n);

   /**
    * JavaIdentifier()
    */
   public R visit(JavaIdentifier n);

   /**
    * ShiftOps()
    */
   public R visit(ShiftOps n);

   /**
    * OtherAssignmentOps()
    */
   public R visit(OtherAssignmentOps n);

   /**
    * CompilationUnit()
    */
   public R visit(CompilationUnit n);

   /**
    * JavaCompilationUnit()
    */
   public R visit(JavaCompilationUnit n);

   /**
    * PackageDeclaration()
    */
   public R visit(PackageDeclaration n);

   /**
    * ImportDeclaration()
    */
   public R visit(ImportDeclaration n);

   /**
    * TypeDeclaration()
    */
   public R visit(TypeDeclaration n);

   /**
    * ClassDeclaration()
    */
   public R visit(ClassDeclaration n);

   /**
    * UnmodifiedClassDeclaration()
    */
   public R visit(UnmodifiedClassDeclaration n);

   /**
    * ClassBody()
    */
   public R visit(ClassBody n);

   /**
    * NestedClassDeclaration()
    */
   public R visit(NestedClassDeclaration n);

   /**
    * ClassBodyDeclaration()
    */
   public R visit(ClassBodyDeclaration n);

   /**
    * MethodDeclarationLookahead()
    */
   public R visit(MethodDeclarationLookahead n);

   /**
    * InterfaceDeclaration()
    */
   public R visit(InterfaceDeclaration n);

   /**
    * NestedInterfaceDeclaration()
    */
   public R visit(NestedInterfaceDeclaration n);

   /**
    * UnmodifiedInterfaceDeclaration()
    */
   public R visit(UnmodifiedInterfaceDeclaration n);

   /**
    * InterfaceMemberDeclaration()
    */
   public R visit(InterfaceMemberDeclaration n);

   /**
    * FieldDeclaration()
    */
   public R visit(FieldDeclaration n);

   /**
    * VariableDeclarator()
    */
   public R visit(VariableDeclarator n);

   /**
    * VariableDeclaratorId()
    */
   public R visit(VariableDeclaratorId n);

   /**
    * VariableInitializer()
    */
   public R visit(VariableInitializer n);

   /**
    * ArrayInitializer()
    */
   public R visit(ArrayInitializer n);

   /**
    * MethodDeclaration()
    */
   public R visit(MethodDeclaration n);

   /**
    * MethodDeclarator()
    */
   public R visit(MethodDeclarator n);

   /**
    * FormalParameters()
    */
   public R visit(FormalParameters n);

   /**
    * FormalParameter()
    */
   public R visit(FormalParameter n);

   /**
    * ConstructorDeclaration()
    */
   public R visit(ConstructorDeclaration n);

   /**
    * ExplicitConstructorInvocation()
    */
   public R visit(ExplicitConstructorInvocation n);

   /**
    * Initializer()
    */
   public R visit(Initializer n);

   /**
    * Type()
    */
   public R visit(Type n);

   /**
    * PrimitiveType()
    */
   public R visit(PrimitiveType n);

   /**
    * ResultType()
    */
   public R visit(ResultType n);

   /**
    * Name()
    */
   public R visit(Name n);

   /**
    * NameList()
    */
   public R visit(NameList n);

   /**
    * Expression()
    */
   public R visit(Expression n);

   /**
    * AssignmentOperator()
    */
   public R visit(AssignmentOperator n);

   /**
    * ConditionalExpression()
    */
   public R visit(ConditionalExpression n);

   /**
    * ConditionalOrExpression()
    */
   public R visit(ConditionalOrExpression n);

   /**
    * ConditionalAndExpression()
    */
   public R visit(ConditionalAndExpression n);

   /**
    * InclusiveOrExpression()
    */
   public R visit(InclusiveOrExpression n);

   /**
    * ExclusiveOrExpression()
    */
   public R visit(ExclusiveOrExpression n);

   /**
    * AndExpression()
    */
   public R visit(AndExpression n);

   /**
    * EqualityExpression()
    */
   public R visit(EqualityExpression n);

   /**
    * InstanceOfExpression()
    */
   public R visit(InstanceOfExpression n);

   /**
    * RelationalExpression()
    */
   public R visit(RelationalExpression n);

   /**
    * ShiftExpression()
    */
   public R visit(ShiftExpression n);

   /**
    * AdditiveExpression()
    */
   public R visit(AdditiveExpression n);

   /**
    * MultiplicativeExpression()
    */
   public R visit(MultiplicativeExpression n);

   /**
    * UnaryExpression()
    */
   public R visit(UnaryExpression n);

   /**
    * PreIncrementExpression()
    */
   public R visit(PreIncrementExpression n);

   /**
    * PreDecrementExpression()
    */
   public R visit(PreDecrementExpression n);

   /**
    * UnaryExpressionNotPlusMinus()
    */
   public R visit(UnaryExpressionNotPlusMinus n);

   /**
    * CastLookahead()
    */
   public R visit(CastLookahead n);

   /**
    * PostfixExpression()
    */
   public R visit(PostfixExpression n);

   /**
    * CastExpression()
    */
   public R visit(CastExpression n);

   /**
    * PrimaryExpression()
    */
   public R visit(PrimaryExpression n);

   /**
    * PrimaryPrefix()
    */
   public R visit(PrimaryPrefix n);

   /**
    * PrimarySuffix()
    */
   public R visit(PrimarySuffix n);

   /**
    * Literal()
    */
   public R visit(Literal n);

   /**
    * IntegerLiteral()
    */
   public R visit(IntegerLiteral n);

   /**
    * BooleanLiteral()
    */
   public R visit(BooleanLiteral n);

   /**
    * StringLiteral()
    */
   public R visit(StringLiteral n);

   /**
    * NullLiteral()
    */
   public R visit(NullLiteral n);

   /**
    * Arguments()
    */
   public R visit(Arguments n);

   /**
    * ArgumentList()
    */
   public R visit(ArgumentList n);

   /**
    * AllocationExpression()
    */
   public R visit(AllocationExpression n);

   /**
    * ArrayDimsAndInits()
    */
   public R visit(ArrayDimsAndInits n);

   /**
    * Statement()
    */
   public R visit(Statement n);

   /**
    * LabeledStatement()
    */
   public R visit(LabeledStatement n);

   /**
    * Block()
    */
   public R visit(Block n);

   /**
    * BlockStatement()
    */
   public R visit(BlockStatement n);

   /**
    * LocalVariableDeclaration()
    */
   public R visit(LocalVariableDeclaration n);

   /**
    * EmptyStatement()
    */
   public R visit(EmptyStatement n);

   /**
    * StatementExpression()
    */
   public R visit(StatementExpression n);

   /**
    * SwitchStatement()
    */
   public R visit(SwitchStatement n);

   /**
    * SwitchLabel()
    */
   public R visit(SwitchLabel n);

   /**
    * IfStatement()
    */
   public R visit(IfStatement n);

   /**
    * WhileStatement()
    */
   public R visit(WhileStatement n);

   /**
    * DoStatement()
    */
   public R visit(DoStatement n);

   /**
    * ForStatement()
    */
   public R visit(ForStatement n);

   /**
    * ForInit()
    */
   public R visit(ForInit n);

   /**
    * StatementExpressionList()
    */
   public R visit(StatementExpressionList n);

   /**
    * ForUpdate()
    */
   public R visit(ForUpdate n);

   /**
    * BreakStatement()
    */
   public R visit(BreakStatement n);

   /**
    * ContinueStatement()
    */
   public R visit(ContinueStatement n);

   /**
    * ReturnStatement()
    */
   public R visit(ReturnStatement n);

   /**
    * ThrowStatement()
    */
   public R visit(ThrowStatement n);

   /**
    * SynchronizedStatement()
    */
   public R visit(SynchronizedStatement n);

   /**
    * TryStatement()
    */
   public R visit(TryStatement n);

}
