package app.di;

// Provider slots held by the view-model-level component
public final class ViewModelCImpl extends ServiceComponentBase {
    public SwitchingProvider slot01;

    public SwitchingProvider slot02;

    public SwitchingProvider slot03;

    public SwitchingProvider slot04;

    public SwitchingProvider slot05;

    public SwitchingProvider slot06;

    public SwitchingProvider slot07;

    public SwitchingProvider slot08;

    public SwitchingProvider slot09;

    public SwitchingProvider slot10;

    public SwitchingProvider slot11;

    public SwitchingProvider slot12;

    public SwitchingProvider slot13;

    public SwitchingProvider slot14;

    public SwitchingProvider slot15;

    public SwitchingProvider slot16;

    public SwitchingProvider slot17;

    public SwitchingProvider slot18;

    public SwitchingProvider slot19;

    public SwitchingProvider slot20;

    public SwitchingProvider slot21;

    public SwitchingProvider slot22;

    public SwitchingProvider slot23;

    public SwitchingProvider slot24;

    public SwitchingProvider slot25;

    public SwitchingProvider slot26;

    public SwitchingProvider slot27;

    public SwitchingProvider slot28;

    public SwitchingProvider slot29;

    public SwitchingProvider slot30;

    public SwitchingProvider slot31;

    public SwitchingProvider slot32;

    public SwitchingProvider slot33;

    public SwitchingProvider slot34;

    public SwitchingProvider slot35;

    public SwitchingProvider slot36;
}
