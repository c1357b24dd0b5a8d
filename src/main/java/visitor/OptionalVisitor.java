package visitor;

import java.util.HashMap;
import java.util.LinkedList;

import welletor.Grammar;
import welletor.ProductionVertex;
import welletor.TokenVertex;
import welletor.VertexChoice;
import welletor.VertexList;
import welletor.VertexListOptional;
import welletor.VertexOptional;
import welletor.VertexSequence;

/**
 * Resolves each production's optionality, where 2 means still undecided.
 */
public class OptionalVisitor implements NoArguVisitor<Integer> {
	private HashMap<String, ProductionVertex> productionVertices;
	@Override
	public Integer visit(Grammar g) {

		productionVertices = g.productionVertices;
		LinkedList<ProductionVertex> workList;
		workList = new LinkedList<ProductionVertex>();
		//every production whose optionality is still undecided (2)
		// is visited; once a production is decided, the productions
		// depending on it are added to the workList and visited too
		for(int i=0; i<g.productions.size(); i++) {
			ProductionVertex v = g.productions.elementAt(i);
			// Productions that are already decided are not started from.
			if(v.isOptional()==2) {
				// Drains the workList of dependents, which may revisit productions that are
				// already decided. Only a production decided by this visit adds its dependents,
				// so the list is empty whenever this loop ends.
				while(v!=null) {
					boolean wasUndecided = v.isOptional()==2;
					// The accept result is ignored; any change is read back through isOptional().
					v.v.accept(this);
					if(!wasUndecided || v.isOptional()==2) {
						//don't add to the workList cause
						// nothing has changed
					} else {
						int n = g.pv.get(v.toString());
						for(int j=0; j<g.productions.size(); j++) {
							if (g.productionsDependency[n][j])
							{
								workList.add(g.productions.elementAt(j));
							}
						}
					}
					v = workList.poll();
				}
			}
		}
		return null;
	}
	//looks up the ProductionVertex registered under this name
	public Integer visit(ProductionVertex v){
		// Resolves the reference by name to the registered vertex, so every use sees that vertex's
		// state.
		return this.productionVertices.get(v.toString()).isOptional();
	}
	//the remaining vertices report their own optionality
	public Integer visit(VertexChoice v) {
		return v.isOptional();
	}
	public Integer visit(VertexSequence v) {
		return v.isOptional();
	}
	public Integer visit(VertexList v){
		return v.isOptional();
	}
	public Integer visit(VertexListOptional v){
		return v.isOptional();
	}
	public Integer visit(VertexOptional v){
		return v.isOptional();
	}
    public Integer visit(TokenVertex v){
		return v.isOptional();
    }
}
