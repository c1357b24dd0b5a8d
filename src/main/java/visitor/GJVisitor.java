/*
 * Declares the argument-carrying visitor contract, with one overloaded visit per syntax-tree node
 * class; each method takes the node plus a value of type A and returns R. The argument lets
 * context travel downward with each call instead of sitting in fields of the visitor.
 * GJNoArguVisitor has the same node classes without the argument. In both interfaces, the overload
 * is chosen at compile time from the static type of the node argument. Every non-abstract
 * implementer must supply all the overloads.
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

/** A visitor over the syntax tree whose visit methods take an argument
 * of type {@code A} and return a value.
 * @param <R> The return type of the visit operation.
 * @param <A> The type of the argument to the visit operation.
 */
public interface GJVisitor<R,A> {

   //
   // Auto class visitors
   //
   public R visit(NodeList n, A argu);
   /**
    * The argument is passed alongside the node with no constraint on its value. A may be a mutable
    * object that the implementation writes into, or an immutable value that it replaces when
    * recursing. The signature also admits null, so each implementation decides whether it accepts
    * null. For example, with A bound to Integer as a depth, an implementation handed 2 for this
    * node can pass 3 to each child it visits.
    */
   public R visit(NodeListOptional n, A argu);
   /**
    * With both R and A generic, a pass that only collects results into the argument can bind R to
    * Void and return null. A pass that only computes values can bind A to Void and be called with
    * null. The overloads themselves impose neither choice.
    */
   public R visit(NodeOptional n, A argu);
   /**
    * When A is a mutable object shared between sibling visits, each visit sees the effects of the
    * ones before it in call order. The order in which an implementation visits the children of a
    * node like this one therefore determines what later siblings observe in the argument.
    */
   public R visit(NodeSequence n, A argu);
   /**
    * Each signature here differs from its counterpart in GJNoArguVisitor only by the trailing A
    * parameter, so a visit method can be moved between the two contracts by adding or dropping
    * that parameter. Adding or renaming a method in either interface forces each non-abstract
    * implementer of that interface to supply the new signature before it compiles.
    */
   public R visit(NodeToken n, A argu);

   //
   // User-generated visitor methods below
   //

   /**
    * javacc_input()
    */
   public R visit(javacc_input n, A argu);

   /**
    * javacc_options()
    */
   public R visit(javacc_options n, A argu);

   /**
    * option_binding()
    */
   public R visit(option_binding n, A argu);

   /**
    * production()
    */
   public R visit(production n, A argu);

   /**
    * javacode_production()
    */
   public R visit(javacode_production n, A argu);

   /**
    * bnf_production()
    */
   public R visit(bnf_production n, A argu);

   /**
    * regular_expr_production()
    */
   public R visit(regular_expr_production n, A argu);

   /**
    * token_manager_decls()
    */
   public R visit(token_manager_decls n, A argu);

   /**
    * regexpr_kind()
    */
   public R visit(regexpr_kind n, A argu);

   /**
    * regexpr_spec()
    */
   public R visit(regexpr_spec n, A argu);

   /**
    * expansion_choices()
    */
   public R visit(expansion_choices n, A argu);

   /**
    * expansion()
    */
   public R visit(expansion n, A argu);

   /**
    * local_lookahead()
    */
   public R visit(local_lookahead n, A argu);

   /**
    * expansion_unit()
    */
   public R visit(expansion_unit n, A argu);

   /**
    * regular_expression()
    */
   public R visit(regular_expression n, A argu);

   /**
    * complex_regular_expression_choices()
    */
   public R visit(complex_regular_expression_choices n, A argu);

   /**
    * complex_regular_expression()
    */
   public R visit(complex_regular_expression n, A argu);

   /**
    * complex_regular_expression_unit()
    */
   public R visit(complex_regular_expression_unit n, A argu);

   /**
    * character_list()
    */
   public R visit(character_list n, A argu);

   /**
    * character_descriptor()
    */
   public R visit(character_descriptor n, A argu);

   /**
    * node_descriptor()
    */
   public R visit(node_descriptor n, A argu);

   /**
    * JavaIdentifier()
    */
   public R visit(JavaIdentifier n, A argu);

   /**
    * ShiftOps()
    */
   public R visit(ShiftOps n, A argu);

   /**
    * OtherAssignmentOps()
    */
   public R visit(OtherAssignmentOps n, A argu);

   /**
    * CompilationUnit()
    */
   public R visit(CompilationUnit n, A argu);

   /**
    * JavaCompilationUnit()
    */
   public R visit(JavaCompilationUnit n, A argu);

   /**
    * PackageDeclaration()
    */
   public R visit(PackageDeclaration n, A argu);

   /**
    * ImportDeclaration()
    */
   public R visit(ImportDeclaration n, A argu);

   /**
    * TypeDeclaration()
    */
   public R visit(TypeDeclaration n, A argu);

   /**
    * ClassDeclaration()
    */
   public R visit(ClassDeclaration n, A argu);

   /**
    * UnmodifiedClassDeclaration()
    */
   public R visit(UnmodifiedClassDeclaration n, A argu);

   /**
    * ClassBody()
    */
   public R visit(ClassBody n, A argu);

   /**
    * NestedClassDeclaration()
    */
   public R visit(NestedClassDeclaration n, A argu);

   /**
    * ClassBodyDeclaration()
    */
   public R visit(ClassBodyDeclaration n, A argu);

   /**
    * MethodDeclarationLookahead()
    */
   public R visit(MethodDeclarationLookahead n, A argu);

   /**
    * InterfaceDeclaration()
    */
   public R visit(InterfaceDeclaration n, A argu);

   /**
    * NestedInterfaceDeclaration()
    */
   public R visit(NestedInterfaceDeclaration n, A argu);

   /**
    * UnmodifiedInterfaceDeclaration()
    */
   public R visit(UnmodifiedInterfaceDeclaration n, A argu);

   /**
    * InterfaceMemberDeclaration()
    */
   public R visit(InterfaceMemberDeclaration n, A argu);

   /**
    * FieldDeclaration()
    */
   public R visit(FieldDeclaration n, A argu);

   /**
    * VariableDeclarator()
    */
   public R visit(VariableDeclarator n, A argu);

   /**
    * VariableDeclaratorId()
    */
   public R visit(VariableDeclaratorId n, A argu);

   /**
    * VariableInitializer()
    */
   public R visit(VariableInitializer n, A argu);

   /**
    * ArrayInitializer()
    */
   public R visit(ArrayInitializer n, A argu);

   /**
    * MethodDeclaration()
    */
   public R visit(MethodDeclaration n, A argu);

   /**
    * MethodDeclarator()
    */
   public R visit(MethodDeclarator n, A argu);

   /**
    * FormalParameters()
    */
   public R visit(FormalParameters n, A argu);

   /**
    * FormalParameter()
    */
   public R visit(FormalParameter n, A argu);

   /**
    * ConstructorDeclaration()
    */
   public R visit(ConstructorDeclaration n, A argu);

   /**
    * ExplicitConstructorInvocation()
    */
   public R visit(ExplicitConstructorInvocation n, A argu);

   /**
    * Initializer()
    */
   public R visit(Initializer n, A argu);

   /**
    * Type()
    */
   public R visit(Type n, A argu);

   /**
    * PrimitiveType()
    */
   public R visit(PrimitiveType n, A argu);

   /**
    * ResultType()
    */
   public R visit(ResultType n, A argu);

   /**
    * Name()
    */
   public R visit(Name n, A argu);

   /**
    * NameList()
    */
   public R visit(NameList n, A argu);

   /**
    * Expression()
    */
   public R visit(Expression n, A argu);

   /**
    * AssignmentOperator()
    */
   public R visit(AssignmentOperator n, A argu);

   /**
    * ConditionalExpression()
    */
   public R visit(ConditionalExpression n, A argu);

   /**
    * ConditionalOrExpression()
    */
   public R visit(ConditionalOrExpression n, A argu);

   /**
    * ConditionalAndExpression()
    */
   public R visit(ConditionalAndExpression n, A argu);

   /**
    * InclusiveOrExpression()
    */
   public R visit(InclusiveOrExpression n, A argu);

   /**
    * ExclusiveOrExpression()
    */
   public R visit(ExclusiveOrExpression n, A argu);

   /**
    * AndExpression()
    */
   public R visit(AndExpression n, A argu);

   /**
    * EqualityExpression()
    */
   public R visit(EqualityExpression n, A argu);

   /**
    * InstanceOfExpression()
    */
   public R visit(InstanceOfExpression n, A argu);

   /**
    * RelationalExpression()
    */
   public R visit(RelationalExpression n, A argu);

   /**
    * ShiftExpression()
    */
   public R visit(ShiftExpression n, A argu);

   /**
    * AdditiveExpression()
    */
   public R visit(AdditiveExpression n, A argu);

   /**
    * MultiplicativeExpression()
    */
   public R visit(MultiplicativeExpression n, A argu);

   /**
    * UnaryExpression()
    */
   public R visit(UnaryExpression n, A argu);

   /**
    * PreIncrementExpression()
    */
   public R visit(PreIncrementExpression n, A argu);

   /**
    * PreDecrementExpression()
    */
   public R visit(PreDecrementExpression n, A argu);

   /**
    * UnaryExpressionNotPlusMinus()
    */
   public R visit(UnaryExpressionNotPlusMinus n, A argu);

   /**
    * CastLookahead()
    */
   public R visit(CastLookahead n, A argu);

   /**
    * PostfixExpression()
    */
   public R visit(PostfixExpression n, A argu);

   /**
    * CastExpression()
    */
   public R visit(CastExpression n, A argu);

   /**
    * PrimaryExpression()
    */
   public R visit(PrimaryExpression n, A argu);

   /**
    * PrimaryPrefix()
    */
   public R visit(PrimaryPrefix n, A argu);

   /**
    * PrimarySuffix()
    */
   public R visit(PrimarySuffix n, A argu);

   /**
    * Literal()
    */
   public R visit(Literal n, A argu);

   /**
    * IntegerLiteral()
    */
   public R visit(IntegerLiteral n, A argu);

   /**
    * BooleanLiteral()
    */
   public R visit(BooleanLiteral n, A argu);

   /**
    * StringLiteral()
    */
   public R visit(StringLiteral n, A argu);

   /**
    * NullLiteral()
    */
   public R visit(NullLiteral n, A argu);

   /**
    * Arguments()
    */
   public R visit(Arguments n, A argu);

   /**
    * ArgumentList()
    */
   public R visit(ArgumentList n, A argu);

   /**
    * AllocationExpression()
    */
   public R visit(AllocationExpression n, A argu);

   /**
    * ArrayDimsAndInits()
    */
   public R visit(ArrayDimsAndInits n, A argu);

   /**
    * Statement()
    */
   public R visit(Statement n, A argu);

   /**
    * LabeledStatement()
    */
   public R visit(LabeledStatement n, A argu);

   /**
    * Block()
    */
   public R visit(Block n, A argu);

   /**
    * BlockStatement()
    */
   public R visit(BlockStatement n, A argu);

   /**
    * LocalVariableDeclaration()
    */
   public R visit(LocalVariableDeclaration n, A argu);

   /**
    * EmptyStatement()
    */
   public R visit(EmptyStatement n, A argu);

   /**
    * StatementExpression()
    */
   public R visit(StatementExpression n, A argu);

   /**
    * SwitchStatement()
    */
   public R visit(SwitchStatement n, A argu);

   /**
    * SwitchLabel()
    */
   public R visit(SwitchLabel n, A argu);

   /**
    * IfStatement()
    */
   public R visit(IfStatement n, A argu);

   /**
    * WhileStatement()
    */
   public R visit(WhileStatement n, A argu);

   /**
    * DoStatement()
    */
   public R visit(DoStatement n, A argu);

   /**
    * ForStatement()
    */
   public R visit(ForStatement n, A argu);

   /**
    * ForInit()
    */
   public R visit(ForInit n, A argu);

   /**
    * StatementExpressionList()
    */
   public R visit(StatementExpressionList n, A argu);

   /**
    * ForUpdate()
    */
   public R visit(ForUpdate n, A argu);

   /**
    * BreakStatement()
    */
   public R visit(BreakStatement n, A argu);

   /**
    * ContinueStatement()
    */
   public R visit(ContinueStatement n, A argu);

   /**
    * ReturnStatement()
    */
   public R visit(ReturnStatement n, A argu);

   /**
    * ThrowStatement()
    */
   public R visit(ThrowStatement n, A argu);

   /**
    * SynchronizedStatement()
    */
   public R visit(SynchronizedStatement n, A argu);

   /**
    * TryStatement()
    */
   public R visit(TryStatement n, A argu);

}
