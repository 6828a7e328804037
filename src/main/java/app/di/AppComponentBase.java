package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import loan.LoanContractAc;
import loan.LoanContractAd;
import loan.LoanContractAe;
import loan.LoanContractU;
import loan.LoanContractX;
import loan.LoanContractAb;
import loan.LoanContractC;
import loan.LoanContractF;
import loan.LoanContractH;
import loan.LoanContractI;
import loan.LoanContractK;
import loan.LoanContractM;
import loan.LoanContractO;
import loan.LoanContractP;
import loan.LoanContractQ;
import loan.LoanContractR;
import loan.LoanContractS;
import loan.LoanContractV;
import loan.LoanContractY;
import loan.LoanContractZ;
import loan.LoanContractA;
import loan.LoanContractD;
import loan.LoanContractE;
import loan.LoanContractG;
import loan.LoanContractJ;
import loan.LoanContractL;
import loan.LoanContractN;
import loan.LoanContractT;
import loan.LoanContractW;
import loan.LoanContractAa;
import loan.LoanContractB;

/**
 * Component base that gathers the loan contracts with the lifecycle accessor and the Hilt manager
 * contract. The generated component reaches every loan screen through this one type, so dropping a
 * contract from the list cuts those screens off from it.
 */
public abstract class AppComponentBase implements LoanContractAc, LoanContractAd, LoanContractAe, LoanContractU, LoanContractX,
        LoanContractAb, LoanContractC, LoanContractF, LoanContractH, LoanContractI, LoanContractK, LoanContractM, LoanContractO,
        LoanContractP, LoanContractQ, LoanContractR, LoanContractS, LoanContractV, LoanContractY, LoanContractZ, LoanContractA,
        LoanContractD, LoanContractE, LoanContractG, LoanContractJ, LoanContractL, LoanContractN, LoanContractT, LoanContractW,
        LoanContractAa, LoanContractB, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent,
        GeneratedComponent {
}
