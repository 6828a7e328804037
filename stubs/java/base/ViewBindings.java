// Stand-in for an R8 base class the face SDK's ActivityHolder extends; it has no members.
package base;

public class ViewBindings {
}
