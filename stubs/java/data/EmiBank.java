/*
 * Stand-in for the payment kit's data model data.EmiBank (not served): a bank that offers EMI.
 */
package data;

public class EmiBank {
    public String name;
    public String logoPath;
}
