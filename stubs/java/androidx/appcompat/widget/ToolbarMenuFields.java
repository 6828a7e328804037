// Stand-in for R8's access to Toolbar's and ActionMenuPresenter's package members (mMenuView, mActionButtonPopup), from their callers in CallbackHolder.kt.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPopupHelper;

/** Reads a toolbar's menu view and its presenter's sub-menu popup, as code of their own package may. */
public final class ToolbarMenuFields {
    private ToolbarMenuFields() {
    }

    /** The toolbar's menu view (mMenuView); null until the toolbar shows a menu. */
    public static ActionMenuView menuView(Toolbar toolbar) {
        return toolbar.mMenuView;
    }

    /**
     * The presenter of a toolbar's menu view: the toolbar's outer presenter, which Toolbar.setMenu gives its
     * menu view. Null when the view is not a toolbar's menu view or has no presenter yet.
     */
    public static PresenterHandle presenter(ActionMenuView view) {
        // Only a toolbar's menu view yields a presenter here; the ActionMenuView's own mPresenter
        // is never read.
        if (view.getParent() instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view.getParent();
            ActionMenuPresenter presenter = toolbar.getOuterActionMenuPresenter();
            if (toolbar.mMenuView == view && presenter != null) {
                return new PresenterHandle(presenter);
            }
        }
        return null;
    }

    /** An ActionMenuPresenter (a class of this package only). */
    public static final class PresenterHandle {
        private final ActionMenuPresenter presenter;

        PresenterHandle(ActionMenuPresenter presenter) {
            this.presenter = presenter;
        }

        public boolean hideOverflowMenu() {
            return presenter.hideOverflowMenu();
        }

        /** The action button's sub-menu popup (mActionButtonPopup); null when none was opened. */
        public PopupHandle getOverflowPopup() {
            MenuPopupHelper popup = presenter.mActionButtonPopup;
            return popup == null ? null : new PopupHandle(popup);
        }
    }

    /** A menu popup helper; popup is the popup it shows. */
    public static final class PopupHandle {
        private final MenuPopupHelper helper;

        PopupHandle(MenuPopupHelper helper) {
            this.helper = helper;
        }

        public boolean isShowing() {
            return helper.isShowing();
        }

        /** The popup itself: dismissing it goes through the helper, which dismisses it when it shows. */
        public PopupHandle getPopup() {
            return this;
        }

        public void dismiss() {
            helper.dismiss();
        }
    }
}
