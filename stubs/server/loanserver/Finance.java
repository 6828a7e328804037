// Stand-in for the app's loan server: its computations (offers, EMI schedules, dues, documents, images).
package loanserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.imageio.ImageIO;

import static loanserver.LoanServer.obj;

/** Loan arithmetic, the loan record with its dues and payments, PDF and PNG making, and input checks. */
final class Finance {
    private Finance() {
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "Rs. %,.2f", v);
    }

    // ---------------------------------------------------------------- products and offers

    /** A loan product of the data file. Rates are yearly percentages. */
    static final class Product {
        String code;
        String name;
        int minAmount;
        int maxAmount;
        double incomeMultiplier;
        int[] tenureMonths = new int[0];
        int[] tenureDays = new int[0];
        int interestRate;
        int spreadRate;
        int minInterestRate;
        int maxInterestRate;
        double processingFeePercent;
        int disbursementFee;
        int taxRate;

        static Product of(JsonObject j) {
            Product p = new Product();
            p.code = j.get("productCode").getAsString();
            p.name = j.get("name").getAsString();
            p.minAmount = j.get("minAmount").getAsInt();
            p.maxAmount = j.get("maxAmount").getAsInt();
            p.incomeMultiplier = j.get("incomeMultiplier").getAsDouble();
            p.tenureMonths = ints(j.getAsJsonArray("tenureMonths"));
            p.tenureDays = ints(j.getAsJsonArray("tenureDays"));
            p.interestRate = j.get("interestRate").getAsInt();
            p.spreadRate = j.get("spreadRate").getAsInt();
            p.minInterestRate = j.get("minInterestRate").getAsInt();
            p.maxInterestRate = j.get("maxInterestRate").getAsInt();
            p.processingFeePercent = j.get("processingFeePercent").getAsDouble();
            p.disbursementFee = j.get("disbursementFee").getAsInt();
            p.taxRate = j.get("taxRate").getAsInt();
            return p;
        }

        private static int[] ints(JsonArray a) {
            if (a == null) {
                return new int[0];
            }
            int[] r = new int[a.size()];
            for (int i = 0; i < r.length; i++) {
                r[i] = a.get(i).getAsInt();
            }
            return r;
        }

        int totalRate() {
            return interestRate + spreadRate;
        }

        /** The amount this product lends on a monthly income, in thousands; 0 when below its minimum. */
        int eligibleAmount(int monthlyIncome) {
            int amount = (int) Math.min(maxAmount, Math.floor(monthlyIncome * incomeMultiplier / 1000.0) * 1000);
            return amount >= minAmount ? amount : 0;
        }

        int processingFee(int amount) {
            return (int) Math.round(amount * processingFeePercent / 100.0);
        }

        int tax(int fee) {
            return (int) Math.round(fee * taxRate / 100.0);
        }

        int disbursable(int amount) {
            int pf = processingFee(amount);
            return amount - pf - tax(pf) - disbursementFee - tax(disbursementFee);
        }
    }

    /** One instalment of a schedule; paid is what has been paid against its EMI. */
    static final class Installment {
        LocalDate start;
        LocalDate due;
        double opening;
        double principal;
        double interest;
        double emi;
        double closing;
        double paid;
        double chargePaid;

        double remaining() {
            return Math.max(0, round2(emi - paid));
        }
    }

    /**
     * The repayment schedule: equal monthly instalments on the reducing balance for a tenure in
     * months, or one bullet repayment with simple interest for a tenure in days.
     */
    static List<Installment> schedule(int amount, int annualRate, int months, int days, LocalDate start) {
        List<Installment> list = new ArrayList<>();
        if (months > 0) {
            double r = annualRate / 1200.0;
            double emi = round2(r == 0 ? (double) amount / months
                    : amount * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1));
            double opening = amount;
            for (int k = 1; k <= months; k++) {
                Installment i = new Installment();
                i.start = start.plusMonths(k - 1);
                i.due = start.plusMonths(k);
                i.opening = round2(opening);
                i.interest = round2(opening * r);
                i.principal = k == months ? i.opening : round2(emi - i.interest);
                i.emi = round2(i.principal + i.interest);
                i.closing = round2(i.opening - i.principal);
                opening = i.closing;
                list.add(i);
            }
        } else {
            Installment i = new Installment();
            i.start = start;
            i.due = start.plusDays(days);
            i.opening = amount;
            i.interest = round2(amount * annualRate / 100.0 * days / 365.0);
            i.principal = amount;
            i.emi = round2(amount + i.interest);
            i.closing = 0;
            list.add(i);
        }
        return list;
    }

    static JsonArray scheduleJson(List<Installment> schedule) {
        JsonArray a = new JsonArray();
        for (Installment i : schedule) {
            a.add(obj("startDate", i.start.toString(), "endDate", i.due.toString(), "currency", "INR",
                    "principalOpening", i.opening, "principal", i.principal, "interest", i.interest,
                    "emi", i.emi, "principalClosing", i.closing));
        }
        return a;
    }

    private static JsonObject fee(String code, int amount, int tax, int taxRate) {
        return obj("feeCode", code, "amount", amount, "taxAmount", tax, "amountInclusiveOfTax", amount + tax,
                "taxRate", taxRate);
    }

    /** One offer (LoanOffer) of a product for an amount and tenure, with its schedule from start. */
    static JsonObject loanOffer(Product p, int amount, int months, int days, LocalDate start) {
        int pf = p.processingFee(amount);
        return obj("amountDisbursable", p.disbursable(amount),
                "loanTenure", obj("days", days, "months", months),
                "feeDetails", obj("processingFee", fee("PROCESSING_FEE", pf, p.tax(pf), p.taxRate),
                        "disbursementFee", fee("DISBURSEMENT_FEE", p.disbursementFee, p.tax(p.disbursementFee), p.taxRate)),
                "amortizationSchedules", scheduleJson(schedule(amount, p.totalRate(), months, days, start)),
                "interestRateDetails", obj("interestRate", p.interestRate, "spreadRate", p.spreadRate,
                        "totalInterestRate", p.totalRate(), "minInterestRate", p.minInterestRate,
                        "maxInterestRate", p.maxInterestRate));
    }

    /** The product's offers (ProductLoanOffer) for an amount: one per tenure it has. */
    static JsonObject productOffer(Product p, int amount, LocalDate start) {
        JsonArray offers = new JsonArray();
        for (int m : p.tenureMonths) {
            offers.add(loanOffer(p, amount, m, 0, start));
        }
        for (int d : p.tenureDays) {
            offers.add(loanOffer(p, amount, 0, d, start));
        }
        return obj("productCode", p.code, "loanAmount", amount, "offers", offers);
    }

    /** The yearly percentage rate of the cash flows (disbursed on start, each EMI on its due date). */
    static double apr(double disbursed, List<Installment> schedule, LocalDate start) {
        double lo = 0;
        double hi = 20;
        for (int it = 0; it < 200; it++) {
            double mid = (lo + hi) / 2;
            double pv = 0;
            for (Installment i : schedule) {
                pv += i.emi / Math.pow(1 + mid, ChronoUnit.DAYS.between(start, i.due) / 365.0);
            }
            if (pv > disbursed) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        return round2(lo * 100);
    }

    // ---------------------------------------------------------------- the loan record

    /** A payment received against a loan (or its disbursal). */
    static final class Txn {
        final LocalDate date;
        final String type;
        final double amount;
        final String reference;

        Txn(LocalDate date, String type, double amount, String reference) {
            this.date = date;
            this.type = type;
            this.amount = amount;
            this.reference = reference;
        }
    }

    /** A loan from sanction to closure, with its schedule, payments and charges. */
    static final class Loan {
        String applicationNumber;
        String accountNumber;
        Product product;
        int amount;
        int months;
        int days;
        LocalDate sanctionedOn;
        LocalDate disbursedOn;
        LocalDate closedOn;
        Instant markedAt;
        String status = "SANCTIONED";
        List<Installment> schedule = new ArrayList<>();
        final List<Txn> txns = new ArrayList<>();
        Journey.Account account;
        String signedIp;
        Instant signedAt;
        // rules of the data file
        int lateFee;
        double penalRatePercent;
        int dueWindowDays;
        double foreclosurePercent;

        int disbursed() {
            return product.disbursable(amount);
        }

        double totalInterest() {
            return round2(schedule.stream().mapToDouble(i -> i.interest).sum());
        }

        double totalRepayment() {
            return round2(schedule.stream().mapToDouble(i -> i.emi).sum());
        }

        LocalDate maturity() {
            return schedule.get(schedule.size() - 1).due;
        }

        void disburse(LocalDate on) {
            disbursedOn = on;
            schedule = Finance.schedule(amount, product.totalRate(), months, days, on);
            status = "ACTIVE";
            txns.add(new Txn(on, "DISBURSAL", disbursed(), accountNumber));
        }

        boolean created(Installment i, LocalDate today) {
            return !today.isBefore(i.due.minusDays(dueWindowDays));
        }

        boolean overdue(Installment i, LocalDate today) {
            return i.remaining() > 0 && today.isAfter(i.due);
        }

        /** Late fee and penal interest of an instalment: what was paid once it is settled. */
        double charge(Installment i, LocalDate today) {
            if (!overdue(i, today)) {
                return i.chargePaid;
            }
            long dpd = ChronoUnit.DAYS.between(i.due, today);
            return round2(lateFee + i.remaining() * penalRatePercent / 100.0 / 365.0 * dpd);
        }

        double outstandingCharges(LocalDate today) {
            return round2(schedule.stream().mapToDouble(i -> Math.max(0, charge(i, today) - i.chargePaid)).sum());
        }

        Installment next() {
            return schedule.stream().filter(i -> i.remaining() > 0).findFirst().orElse(null);
        }

        double emiDue(LocalDate today) {
            double due = schedule.stream().filter(i -> created(i, today)).mapToDouble(Installment::remaining).sum();
            return round2(due + outstandingCharges(today));
        }

        boolean emiDueCreated(LocalDate today) {
            return schedule.stream().anyMatch(i -> created(i, today) && i.remaining() > 0);
        }

        /** Principal left, interest unpaid or accrued to today, charges and the foreclosure charge. */
        double preClosure(LocalDate today) {
            double principalLeft = 0;
            double interestDue = 0;
            LocalDate periodStart = disbursedOn;
            for (Installment i : schedule) {
                double interestPaid = Math.min(i.paid, i.interest);
                double principalPaid = Math.min(i.principal, Math.max(0, i.paid - i.interest));
                principalLeft += i.principal - principalPaid;
                if (!i.due.isAfter(today)) {
                    interestDue += i.interest - interestPaid;
                    periodStart = i.due;
                }
            }
            long accruedDays = Math.max(0, ChronoUnit.DAYS.between(periodStart, today));
            double accrued = principalLeft * product.totalRate() / 100.0 / 365.0 * accruedDays;
            return round2(principalLeft + interestDue + accrued + outstandingCharges(today)
                    + principalLeft * foreclosurePercent / 100.0);
        }

        /** Applies a payment: a pre-closure settles the loan; otherwise charges first, then instalments in order. */
        void pay(double amount, boolean preClosure, LocalDate today, Instant now, String reference) {
            txns.add(new Txn(today, preClosure ? "PRE_CLOSURE" : "EMI", amount, reference));
            if (preClosure) {
                for (Installment i : schedule) {
                    i.chargePaid = charge(i, today);
                    i.paid = i.emi;
                }
            } else {
                double left = amount;
                for (Installment i : schedule) {
                    double c = Math.min(left, Math.max(0, charge(i, today) - i.chargePaid));
                    i.chargePaid = round2(i.chargePaid + c);
                    left = round2(left - c);
                }
                for (Installment i : schedule) {
                    double part = Math.min(left, i.remaining());
                    i.paid = round2(i.paid + part);
                    left = round2(left - part);
                }
            }
            if (next() == null) {
                status = "MARKED_FOR_CLOSURE";
                markedAt = now;
            }
        }

        /** The LoanDetailsRepayment of get-loan-details, as of today. */
        JsonObject repaymentDetails(String customerName, LocalDate today) {
            Installment next = next();
            boolean overdue = schedule.stream().anyMatch(i -> overdue(i, today));
            String dueDays = "0";
            if (next != null) {
                long d = ChronoUnit.DAYS.between(today, next.due);
                dueDays = String.valueOf(Math.abs(d));
            }
            double lateFees = 0;
            double overdueCharges = 0;
            JsonArray dues = new JsonArray();
            int n = 0;
            for (Installment i : schedule) {
                n++;
                if (!created(i, today)) {
                    continue;
                }
                double charge = charge(i, today);
                if (overdue(i, today)) {
                    lateFees += lateFee;
                    overdueCharges += charge - lateFee;
                }
                double principalPaid = Math.min(i.principal, Math.max(0, i.paid - i.interest));
                String status = i.remaining() == 0 ? "PAID" : overdue(i, today) ? "OVERDUE"
                        : i.paid > 0 ? "PARTIALLY_PAID" : "DUE";
                JsonArray parts = new JsonArray();
                parts.add(obj("dueId", accountNumber + "-" + n + "-P", "type", "EMI", "subType", "PRINCIPAL",
                        "amount", i.principal, "amountPaid", round2(principalPaid)));
                parts.add(obj("dueId", accountNumber + "-" + n + "-I", "type", "EMI", "subType", "INTEREST",
                        "amount", i.interest, "amountPaid", round2(Math.min(i.paid, i.interest))));
                if (charge > 0) {
                    parts.add(obj("dueId", accountNumber + "-" + n + "-C", "type", "CHARGE", "subType", "LATE_PAYMENT",
                            "amount", charge, "amountPaid", i.chargePaid));
                }
                dues.add(obj("loanAccountId", accountNumber, "dueDate", i.due.toString(), "currency", "INR",
                        "status", status, "totalDueAmount", round2(i.emi + charge), "totalPaidAmount", round2(i.paid + i.chargePaid),
                        "dpd", overdue(i, today) ? (int) ChronoUnit.DAYS.between(i.due, today) : 0,
                        "dueComponents", parts));
            }
            boolean created = emiDueCreated(today);
            return obj("customerName", customerName, "loanAccountNumber", accountNumber,
                    "isEmiDueCreated", created,
                    "emiDueDays", dueDays,
                    "emiDueDate", next == null ? null : next.due.toString(),
                    "emiDueAmount", created ? emiDue(today) : next == null ? 0.0 : next.remaining(),
                    "preClosureAmount", "ACTIVE".equals(status) ? preClosure(today) : 0.0,
                    "principalLoanAmount", (double) amount,
                    "disbursedAmount", (double) disbursed(),
                    "totalInterestAmount", totalInterest(),
                    "maturityDate", maturity().toString(),
                    "loanTimelineStatus", "ACTIVE".equals(status) ? (overdue ? "OVERDUE" : "ACTIVE") : status,
                    "loanTenureInDays", String.valueOf(ChronoUnit.DAYS.between(disbursedOn, maturity())),
                    "latePaymentFees", round2(lateFees + overdueCharges),
                    "lateFees", round2(lateFees),
                    "overDueCharges", round2(overdueCharges),
                    "dueResponse", dues);
        }
    }

    // ---------------------------------------------------------------- documents

    /** A one-font PDF (A4, Helvetica) with a bold title and the lines below it, paged as needed. */
    static byte[] pdf(String title, List<String> lines) {
        int perPage = 52;
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines.size()); i += perPage) {
            pages.add(lines.subList(Math.min(i, lines.size()), Math.min(lines.size(), i + perPage)));
        }
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) {
            StringBuilder s = new StringBuilder();
            if (p == 0) {
                s.append("BT /F2 15 Tf 50 800 Td (").append(pdfText(title)).append(") Tj ET\n");
            }
            s.append("BT /F1 10 Tf 14 TL 50 ").append(p == 0 ? 772 : 800).append(" Td\n");
            for (String line : pages.get(p)) {
                s.append('(').append(pdfText(line)).append(") Tj T*\n");
            }
            s.append("ET");
            objects.add("<< /Length " + s.length() + " >>\nstream\n" + s + "\nendstream");
            int contents = objects.size();
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents "
                    + contents + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') {
                b.append('\\').append(c);
            } else if (c == '\u20b9') {
                b.append("Rs.");
            } else {
                b.append(c >= 32 && c < 127 ? c : '?');
            }
        }
        return b.toString();
    }

    /** Lines of an offer for the key fact statement, the sanction letter and the agreement. */
    static List<String> offerLines(Product p, int amount, int months, int days, LocalDate start) {
        List<Installment> s = schedule(amount, p.totalRate(), months, days, start);
        int pf = p.processingFee(amount);
        List<String> l = new ArrayList<>();
        l.add("Product: " + p.name + " (" + p.code + ")");
        l.add("Loan amount: " + money(amount));
        l.add("Tenure: " + (months > 0 ? months + " months" : days + " days"));
        l.add("Rate of interest: " + p.totalRate() + "% per year (reducing balance)");
        l.add("Processing fee: " + money(pf) + " + tax " + money(p.tax(pf)));
        l.add("Disbursement fee: " + money(p.disbursementFee) + " + tax " + money(p.tax(p.disbursementFee)));
        l.add("Amount disbursed: " + money(p.disbursable(amount)));
        double interest = s.stream().mapToDouble(i -> i.interest).sum();
        double total = s.stream().mapToDouble(i -> i.emi).sum();
        l.add("Total interest: " + money(interest));
        l.add("Total repayment: " + money(total));
        l.add("Annual percentage rate (APR): " + apr(p.disbursable(amount), s, start) + "%");
        l.add("");
        l.add("Repayment schedule");
        l.add("No.  Due date     Opening        Principal      Interest       Instalment");
        int n = 0;
        for (Installment i : s) {
            l.add(String.format(Locale.ROOT, "%-4d %-12s %-14.2f %-14.2f %-14.2f %.2f", ++n, i.due, i.opening,
                    i.principal, i.interest, i.emi));
        }
        return l;
    }

    // ---------------------------------------------------------------- images

    /** An 8-bit grey PNG. */
    static byte[] png(int w, int h, byte[] grey) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            raw.write(grey, y * w, w);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {(byte) (w >>> 24), (byte) (w >>> 16), (byte) (w >>> 8), (byte) w,
                (byte) (h >>> 24), (byte) (h >>> 16), (byte) (h >>> 8), (byte) h, 8, 0, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(t);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    private static final int[][] DIGITS = {
            {0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E}, {0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E},
            {0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F}, {0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E},
            {0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02}, {0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E},
            {0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E}, {0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08},
            {0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E}, {0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C}};

    /** A captcha picture of the digits, with noise dots and lines. */
    static byte[] captchaPng(String digits, Random random) {
        int w = 150;
        int h = 50;
        byte[] g = new byte[w * h];
        java.util.Arrays.fill(g, (byte) 235);
        for (int k = 0; k < 180; k++) {
            g[random.nextInt(w * h)] = (byte) (120 + random.nextInt(80));
        }
        for (int k = 0; k < 3; k++) {
            line(g, w, h, random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), 140);
        }
        for (int d = 0; d < digits.length(); d++) {
            int[] glyph = DIGITS[digits.charAt(d) - '0'];
            int x0 = 8 + d * 28;
            int y0 = 11 + random.nextInt(9) - 4;
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if ((glyph[row] >> (4 - col) & 1) != 0) {
                        fill(g, w, h, x0 + col * 4, y0 + row * 4, 4, 4, 30);
                    }
                }
            }
        }
        return png(w, h, g);
    }

    /** A plain passport-style face drawing, the same for the same seed (the Aadhaar photo). */
    static byte[] facePng(long seed) {
        Random r = new Random(seed);
        int w = 96;
        int h = 112;
        byte[] g = new byte[w * h];
        java.util.Arrays.fill(g, (byte) (210 + r.nextInt(30)));
        int cx = 48 + r.nextInt(7) - 3;
        int cy = 58 + r.nextInt(7) - 3;
        int rx = 28 + r.nextInt(5);
        int ry = 36 + r.nextInt(5);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double e = Math.pow((x - cx) / (double) rx, 2) + Math.pow((y - cy) / (double) ry, 2);
                if (e <= 1) {
                    g[y * w + x] = (byte) (y < cy - ry + 14 ? 60 : 160 + r.nextInt(6));
                }
            }
        }
        fill(g, w, h, cx - 15, cy - 10, 8, 6, 35);
        fill(g, w, h, cx + 7, cy - 10, 8, 6, 35);
        fill(g, w, h, cx - 2, cy - 2, 4, 12, 120);
        fill(g, w, h, cx - 10, cy + 18, 20, 3, 70);
        return png(w, h, g);
    }

    private static void fill(byte[] g, int w, int h, int x, int y, int fw, int fh, int v) {
        for (int yy = Math.max(0, y); yy < Math.min(h, y + fh); yy++) {
            for (int xx = Math.max(0, x); xx < Math.min(w, x + fw); xx++) {
                g[yy * w + xx] = (byte) v;
            }
        }
    }

    private static void line(byte[] g, int w, int h, int x0, int y0, int x1, int y1, int v) {
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) + 1;
        for (int s = 0; s < steps; s++) {
            int x = x0 + (x1 - x0) * s / steps;
            int y = y0 + (y1 - y0) * s / steps;
            if (x >= 0 && x < w && y >= 0 && y < h) {
                g[y * w + x] = (byte) v;
            }
        }
    }

    /**
     * How alike two pictures are, from 0 to 1: the correlation of their 16x16 grey thumbnails
     * (0 when unrelated or inverse). Returns -1 when either is not a picture ImageIO can read.
     */
    static double faceMatch(byte[] first, byte[] second) throws IOException {
        double[] a = thumbnail(first);
        double[] b = thumbnail(second);
        if (a == null || b == null) {
            return -1;
        }
        double ma = java.util.Arrays.stream(a).average().orElse(0);
        double mb = java.util.Arrays.stream(b).average().orElse(0);
        double ab = 0;
        double aa = 0;
        double bb = 0;
        for (int i = 0; i < a.length; i++) {
            ab += (a[i] - ma) * (b[i] - mb);
            aa += (a[i] - ma) * (a[i] - ma);
            bb += (b[i] - mb) * (b[i] - mb);
        }
        if (aa == 0 || bb == 0) {
            return 0;
        }
        return round2(Math.max(0, ab / Math.sqrt(aa * bb)));
    }

    private static double[] thumbnail(byte[] picture) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(picture));
        int n = 16;
        if (img == null || img.getWidth() < n || img.getHeight() < n) {
            return null;
        }
        double[] cells = new double[n * n];
        int w = img.getWidth();
        int h = img.getHeight();
        for (int cy = 0; cy < n; cy++) {
            for (int cx = 0; cx < n; cx++) {
                double sum = 0;
                int count = 0;
                for (int y = cy * h / n; y < (cy + 1) * h / n; y++) {
                    for (int x = cx * w / n; x < (cx + 1) * w / n; x++) {
                        int rgb = img.getRGB(x, y);
                        sum += 0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255);
                        count++;
                    }
                }
                cells[cy * n + cx] = sum / count;
            }
        }
        return cells;
    }

    // ---------------------------------------------------------------- checks

    private static final int[][] VD = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] VP = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    /** An Aadhaar number: 12 digits, not starting with 0 or 1, with a valid Verhoeff check digit. */
    static boolean validAadhaar(String s) {
        if (s == null || !s.matches("[2-9][0-9]{11}")) {
            return false;
        }
        int c = 0;
        for (int i = 0; i < s.length(); i++) {
            c = VD[c][VP[i % 8][s.charAt(s.length() - 1 - i) - '0']];
        }
        return c == 0;
    }

    static boolean validIp(String ip) {
        if (ip == null) {
            return false;
        }
        if (ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            for (String part : ip.split("\\.")) {
                if (Integer.parseInt(part) > 255) {
                    return false;
                }
            }
            return true;
        }
        return ip.contains(":") && ip.matches("[0-9a-fA-F:.]+");
    }

    static String mask(String s, int keep) {
        if (s == null || s.length() <= keep) {
            return s;
        }
        return "X".repeat(s.length() - keep) + s.substring(s.length() - keep);
    }

    static long seed(String s) {
        long h = 1125899906842597L;
        for (char c : s.toCharArray()) {
            h = 31 * h + c;
        }
        return h;
    }

    static int pick(long seed, int salt, int n) {
        return (int) Math.floorMod(new Random(seed + salt * 7919L).nextLong(), (long) n);
    }
}
