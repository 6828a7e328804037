package app.di;

import aadhaar.ComponentContractG;
import aadhaar.ComponentContractL;
import aadhaar.ComponentContractN;
import aadhaar.ComponentContractR;
import aadhaar.ComponentContractT;
import aadhaar.ComponentContractX;
import app.aadhaar.ComponentHost;
import app.aadhaar.FragmentComponentHolder;
import component.GeneratedComponentBase;
import lifecycle.ComponentAccessorB;

/**
 * Fragment-level component that implements the host, holder and Aadhaar contracts. Its only state
 * is the view-model component, so it reaches the singleton and retained scopes only through that
 * component.
 */
public final class FragmentComponentImpl implements ComponentHost, ComponentContractN, ComponentContractR, ComponentContractT,
        ComponentContractX, FragmentComponentHolder, ComponentContractG, ComponentContractL, ComponentAccessorB,
        GeneratedComponentBase {
    public final ViewModelMapComponent viewModelComponent;

    /**
     * The view-model component is fixed at construction and shared with every contract this class
     * implements.
     */
    public FragmentComponentImpl(ViewModelMapComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
