// Stand-in for a renamed library click action.
package action;

public interface ActionRunner {
    void perform();
}
