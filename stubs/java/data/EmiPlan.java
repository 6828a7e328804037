/*
 * Stand-in for the payment kit's data model data.EmiPlan (not served): an EMI plan of a bank.
 */
package data;

public class EmiPlan {
    public String planName;
    public String interestRate;
    public double instalment;
    public double totalCost;
}
