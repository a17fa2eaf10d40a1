/*
 * Plain holder grouping field infos with one method info and one constructor info.
 */
package unnamed;

public final class CompiledTypeInfo {
    public SolverVariable[] fieldInfos;
    public MemberInfo methodInfo;
    public MemberInfo constructorInfo;
}
