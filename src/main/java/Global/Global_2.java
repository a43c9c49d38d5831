/*
 * Holds program-wide mutable statics that screens and tests read and assign: connection settings,
 * the current company, financial-year and user ids, and the record numbers and query strings a
 * screen sets before a receipt printer reads them. It also has one helper that writes a JTable to
 * an .xls file. Every field is public and static with no synchronisation. A value therefore stays
 * until some code assigns it again, and each test or screen must reset whatever it relies on.
 */
package Global;

import java.awt.Color;
import java.io.FileOutputStream;
import javax.swing.JTable;
import javax.swing.table.TableModel;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * The program's shared settings: the database connection, the signed-in company, financial year
 * and user, and the values that a screen hands to a receipt printer.
 */
public class Global_2 {

    /**
     * InfineLib_2 copies these four values when that class initialises, so assigning them after
     * that point does not change the settings DbConn connects with.
     */
    public static String localhost = "localhost";
    public static String DatabaseName = "FinanceDB";
    public static String UName = "sa";
    public static String UPwd = "";

    public static String COM_ID = "1";
    public static String FIN_ID = "1";
    public static String USR_ID = "1";

    public static String ReceiptNo = "";
    public static String BILL_NO = "";
    public static String WithdrawNo = "";
    public static String DepositNo = "";
    public static String CustRegNo = "";
    public static String MF_RegId = "";
    public static String DateOfIssue = "";
    public static String print_MF_Receipt = "";
    public static String print_head = "";
    public static String print_Salesdetails = "";
    public static String print_Bank = "";
    public static String Logopath = "";
    public static String FormName = "";
    public static String ThankYou = "";
    public static int GST = 0;

    public static Color light_blue = new Color(204, 229, 255);

    /** Writes the table's header and rows to the .xls workbook fileName. */
    public static void Export_to_Excel(JTable table, String fileName) throws Exception {
        // Reads the model, not the view, so rows hidden by a row filter are still written and sort
        // order and moved columns are ignored; every value is stored as text, and null cells
        // become empty strings.
        TableModel model = table.getModel();
        // Opening the stream first truncates any existing file even if a later step throws;
        // try-with-resources closes both the workbook and the stream on every path.
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(fileName)) {
            Sheet sheet = workbook.createSheet("Report");
            Row head = sheet.createRow(0);
            for (int c = 0; c < model.getColumnCount(); c++) {
                head.createCell(c).setCellValue(model.getColumnName(c));
            }
            for (int r = 0; r < model.getRowCount(); r++) {
                // Data row r goes to sheet row r + 1 because row 0 holds the headers; an HSSF
                // sheet has 65,536 rows, so more than 65,535 data rows makes createRow throw.
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < model.getColumnCount(); c++) {
                    Object value = model.getValueAt(r, c);
                    row.createCell(c).setCellValue(value == null ? "" : value.toString());
                }
            }
            workbook.write(out);
        }
    }
}
