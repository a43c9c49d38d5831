/*
 * Prints a one-page receipt for the receipt number held in Global_2.BILL_NO: Autoprint opens the
 * print dialog, and the PrinterJob then calls print. print loads the company header, the default
 * bank and the customer behind the receipt into instance fields, using prepared statements bound
 * to Global_2.COM_ID and BILL_NO. For page 0 it then calls header, which runs the detail query in
 * sql and prints one line per row. header also sums the Total column and writes the sum in figures
 * and words. Errors in either step are shown in a message dialog, and drawing goes on with
 * whatever the fields hold.
 */
package ObtaVan;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.numberToWord;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Print_C_Receipt_HalfA4 implements Printable {
    
    /**
     * Created when the instance is built, from whatever settings InfineLib_2 holds at that moment;
     * this class does not set those settings itself.
     */
    DbConn con=new DbConn();
    
    private PrintService[] printService ;
    private String text;
    /**
     * Gives at least two integer digits and exactly two decimals, with no grouping: 1500 formats
     * as 1500.00 and 7.5 as 07.50.
     */
    DecimalFormat df = new DecimalFormat("#######00.00");
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    
    String Sdate,NetAmount,Roundoff,GrandTotal,AddDiscount,TotalTax,GrandValue,FormPartyID,VehicleNo,DriverID,DriverName,DriverDLNo;  
    
    String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo;
    /**
     * These start as empty strings and are replaced only when the customer lookup in print finds a
     * row, so values from an earlier call can remain.
     */
    String CustomerCode="",CustomerName="",custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="",custTinNo="",custDLNo="",custCSTNo="";
    String BankName="",Branch="",AcNo="",IFSC="";
    
    /**
     * Parameter 1 is the receipt number and parameter 2 the company id. The query joins the
     * receipt lines to the dividend, registration, customer and chitty master rows. PaidAmt is the
     * instalment amount minus the auction dividend, cast to float, while header prints RegCode,
     * InstlNo, ChIstlmntAmt, Latefee and Total.
     */
    String sql="SELECT     C_Rcpt.RcptNo,C_Rcpt_Details.SlNo,C_Master.ChCode,C_Master.ChCode,C_Master.ChChittyNam, C_Reg.RegCode, C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName, C_Master.ChIstlmntAmt, C_Rcpt_Details.DvdntId, C_Rcpt_Details.RegId, C_Rcpt_Details.ChittyId,(cast(C_Master.ChIstlmntAmt as float)-cast(C_setDivident.AuctionDvdnt as float)) as 'PaidAmt', C_Rcpt_Details.Bonus,C_Rcpt_Details.Latefee, C_Rcpt_Details.TaxPer, C_Rcpt_Details.TaxAmt, C_Rcpt_Details.Total, C_Rcpt_Details.PaidorNot, C_setDivident.AuctnDate, "
            + "C_setDivident.AuctionDvdnt, C_setDivident.InstlNo "
            + "FROM  C_setDivident INNER JOIN "
            + " C_Rcpt_Details INNER JOIN "
            + "C_Rcpt ON C_Rcpt_Details.RcptNo = C_Rcpt.RcptNo INNER JOIN "
            + " c_customer INNER JOIN "
            + "C_Reg ON c_customer.C_RegId = C_Reg.RegCustId ON C_Rcpt_Details.RegId = C_Reg.RegId ON C_setDivident.DvdntId = C_Rcpt_Details.DvdntId  INNER JOIN "
            + "C_Master ON C_setDivident.ChittyId = C_Master.ChId "
             
            + "WHERE C_Rcpt.RcptNo = ?  AND C_Rcpt.companyid=?";
   
    /**
     * Parameter 1 in both queries is the company id, and the bank query picks the bank marked as
     * default.
     */
    String headerSql="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo from company where CompanyId=?";
    String BankDetails="select BankName,Branch,AcNo,IFSC from bank where DefaultBnk='1'  and  CompanyId=?";
    
	 
    /**
     * Only the print services are looked up here; all database reads wait until print.
     */
    public Print_C_Receipt_HalfA4() {
        
        printService = PrinterJob. lookupPrintServices();
    }
  /**
   * translate adds to the offset header already applied; nothing is drawn after it.
   */
  public void  salesBill_navigation(Graphics g,PageFormat pf){
        try{
            
            Graphics2D g2d = (Graphics2D)g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            

        }
        catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
  }
    @Override
    public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
         // Only page 0 exists, so the queries run only for that page.
         if(pageIndex >0)
            return Printable.NO_SUCH_PAGE;
        try
        {
        
         // Statements are prepared on the connection behind con.stmt, so the company id and the
         // receipt number go in as bound parameters.
         PreparedStatement ps_Header=con.stmt.getConnection().prepareStatement(headerSql);
         ps_Header.setString(1, String.valueOf(Global_2.COM_ID));
         ResultSet rs_Header=ps_Header.executeQuery();
         if(rs_Header.next())
           {
             ComName=rs_Header.getString("ComName");
              Add1=rs_Header.getString("Add1");
              Add2=rs_Header.getString("Add2");
              Add3=rs_Header.getString("Add3");
              Pincode=rs_Header.getString("Pincode");
              Email=rs_Header.getString("Email");
              PhOff=rs_Header.getString("PhOff");
              Website=rs_Header.getString("Website");
              GSTIN=rs_Header.getString("GSTIN");
              DLNo=rs_Header.getString("DLNo");
              CSTNo=rs_Header.getString("CSTNo");
              FSSAINo=rs_Header.getString("FSSAINo");
              
          }
         
         PreparedStatement ps_Bank=con.stmt.getConnection().prepareStatement(BankDetails);
         ps_Bank.setString(1, String.valueOf(Global_2.COM_ID));
         ResultSet rs_Bank=ps_Bank.executeQuery();
         if(rs_Bank.next())
           {
              BankName=rs_Bank.getString("BankName");
              Branch=rs_Bank.getString("Branch");
              AcNo=rs_Bank.getString("AcNo");
              IFSC=rs_Bank.getString("IFSC");
           }
           
           // Gets the customer registration id from the first detail line of the receipt. With no
           // line, FormPartyID is null and the customer lookup is skipped.
           PreparedStatement ps_Party=con.stmt.getConnection().prepareStatement("select C_Reg.RegCustId from C_Rcpt_Details inner join C_Reg on C_Reg.RegId=C_Rcpt_Details.RegId where C_Rcpt_Details.RcptNo=?");
           ps_Party.setString(1, String.valueOf(Global_2.BILL_NO));
           ResultSet rs_Party=ps_Party.executeQuery();
           FormPartyID=rs_Party.next() ? rs_Party.getString("RegCustId") : null;
           if(FormPartyID!=null)
           {  
             // This query puts the id straight into its text and runs on con.stmt. The name parts
             // are joined with no separator between them.
             String CustomerSql ="select C_Code,C_FirstName+C_MiddleName+C_LastName  as CustomerName,C_Address,ContactNo,C_ContactNo from C_Customer where C_RegId='"+FormPartyID+"'";
             System.out.println(CustomerSql);
               ResultSet rs_Customer=con.stmt.executeQuery(CustomerSql);
             if(rs_Customer.next())
                {     
                  CustomerCode=rs_Customer.getString("C_Code");
                  CustomerName=rs_Customer.getString("CustomerName");
                  custAddress1=rs_Customer.getString("C_Address");
                  custMobile=rs_Customer.getString("ContactNo");
                  custtelOffice=rs_Customer.getString("C_ContactNo");
                }
            }
        }
        catch(Exception ex)
        {
            // Failures are only reported, and page 0 is still drawn.
            JOptionPane.showMessageDialog(null,ex.getMessage());
       
        }
       
             switch (pageIndex)
        {

            case 0: header(g, pf);salesBill_navigation(g,pf); footer(g, pf);break;
            
         }
              return Printable.PAGE_EXISTS;
        
    }
   /**
    * Draws the voucher: the underlined company heading, the receipt number and date, the customer
    * block, a table of instalment rows, the total in figures and words, and the signature area. fm
    * (Serif 10) is used to right-align the total.
    */
   public void header(Graphics g,PageFormat pf)
   {
        try
         {
           Font font = new Font("Serif", Font.PLAIN, 10);
           FontMetrics fm = g. getFontMetrics(font);

           Graphics2D g2d = (Graphics2D)g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            g.setFont(new Font("Sans Serif",Font.BOLD,20));

            
            Font font1 = new Font("Serif", Font.BOLD, 17);
            FontMetrics fm1 = g. getFontMetrics(font1);
            // The underline runs from x 170 to 10 points past the name width, measured in Serif
            // bold 17; for example, a 200-point name gives a line ending at x 380.
            int intComName=fm1.stringWidth(ComName);
            System.out.println(intComName);
            g.drawString(ComName, 170, 20);
            g.drawLine(170, 25, 180+intComName, 25);
            
            
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            
            
            g.drawString(Add1+","+Add2+","+Pincode, 180, 35);
            g.drawString(PhOff+","+Email, 200, 45);
             g.setFont(new Font("Sans Serif",Font.PLAIN,11));
          
            g.setFont(new Font("Sans Serif",Font.BOLD,11));
            g.drawString("RECEIPT-CHEQUE",250,67 );
              
            
            g.drawString("Receipt No : "+Global_2.BILL_NO,50,67 );
            // The date comes from Global_2.DateOfIssue, not from the receipt rows.
            g.drawString("Date :"+Global_2.DateOfIssue,455,67);

            
             g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            
             g.drawString("Customer Name and Address ",18,80 );
             g.drawString(CustomerCode+"- "+CustomerName,18,95 );
             g.setFont(new Font("Sans Serif",Font.PLAIN,9));
             g.drawString(custAddress1,18,110 );
             g.drawString(custMobile+" - "+custtelOffice,18,125);
             g.setFont(new Font("Sans Serif",Font.PLAIN,10));
             g.drawString("Chitty No :",50,150);

            g.drawLine(17, 160, 550, 160);
           
              g.drawString("Pass Book No", 20, 175);
             g.drawString("Instalment No",150,175);
              g.drawString("Instalment Amt :", 280, 175);
              
              g.drawString("L.Fee", 400, 175);
              g.drawString("Total", 450, 175);
              

            g.drawLine(17, 190, 550, 190);
            

            
            // Uses the same receipt number and company id as print, and each returned row gives
            // one table line.
            PreparedStatement ps = con.stmt.getConnection().prepareStatement(sql);
            ps.setString(1, String.valueOf(Global_2.BILL_NO));
            ps.setString(2, String.valueOf(Global_2.COM_ID));
            ResultSet rs = ps.executeQuery();
            // Rows start at y 210 and step by 15, so the fifth row sits at 270, just above the
            // Total line at 272; any further rows run into it.
            int yAxisChar=210;
            float gtotal=0,total=0;
            while(rs.next())
            {
            g.setFont(new Font("Serif", Font.PLAIN, 9));
            g.drawString(rs.getString("RegCode"),20,yAxisChar);
            g.drawString(rs.getString("InstlNo"),150,yAxisChar);
            g.drawString(rs.getString("ChIstlmntAmt"),280,yAxisChar);
            g.drawString(rs.getString("Latefee"),400,yAxisChar);
            
            g.drawString(rs.getString("Total"),450,yAxisChar);
           
            // Total must parse as a number, and gtotal is a float sum of that column.
            total=Float.parseFloat(rs.getString("Total"));
            gtotal=gtotal+total;
           
            
            yAxisChar+=15;

            }
            
          
            g.drawLine(17, 160, 550, 160);
           

            // With no rows, gtotal is 0 and the total reads 00.00.
            NetAmount=df.format(gtotal);

            

            g.setFont(new Font("Sans Serif",Font.BOLD,10));
            g.drawString("E&OE", 18, 272);
              g.drawString("Total",100,272);
            
            
            g.setFont(new Font("Sans Serif",Font.BOLD,9));
           int intNetAmount=fm.stringWidth(NetAmount);
           // The total's right edge is at x 550 because its Serif 10 width is subtracted; for
           // example, a 40-point value starts at 510.
           g.drawString(NetAmount, 550-intNetAmount, 272);
          
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));

            g.drawString("Amount in words : ",18,300);

            
        
            String str1;
            String str2 = "";
            int rupees=0,paise=0;
            numberToWord w = new numberToWord();
            // 1500.00 gives 1500 rupees and 0 paise, so there is no paise clause. 07.50 gives 7
            // rupees and 50 paise.
            rupees = Integer.parseInt(NetAmount.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1+" Rupees ";

            paise= Integer.parseInt(NetAmount.split("\\.")[1]);
            if (paise != 0)
            {
                str2 = str2+" and";
                str2 = str2+" "+w.convert(paise);
                str2 = str2+" Paise";
            }
            

            g.setFont(new Font("Sans Serif",Font.ITALIC,10));
            g.drawString(str1+str2+" Only", 107,300);
 
            
       
            g.setFont(new Font("Sans Serif",Font.PLAIN,11));
            
         

            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            // This rule closes the words line, and the sign-off block sits below it at the right.
            g.drawLine(17, 305, 550, 305);

            
            
            
              g.setFont(new Font("Sans Serif",Font.BOLD,10));
            
            g.drawString("For "+ComName,378,320);
            g.setFont(new Font("Sans Serif",Font.PLAIN,10));
            g.drawString("Authorized Signatory ",405,370);
            g.drawString("(with Status & Seal)",410,380);

        }
        catch(Exception ex){
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        
         
    
    }

   /**
    * footer is called for page 0 after header and draws nothing.
    */
   public void footer(Graphics g,PageFormat pf)
   {
       
        
    }
   /**
    * The job prints only when the user confirms the dialog; a cancel returns without printing, and
    * a PrinterException is shown in a dialog.
    */
   public void Autoprint()
    {
        PrinterJob job= PrinterJob.getPrinterJob();
         
         job.setPrintable(this);
         boolean ok= job.printDialog();

         if (ok) {
         try {
              job.print();
              
             } catch (PrinterException ex) {
              JOptionPane.showMessageDialog(null, ex.getMessage());
             }
         }
        
    }
    
       public static void main(String args[])
       {
             // Turns off bold Metal fonts for the dialog, then prints the receipt for the current
             // Global_2.BILL_NO and COM_ID.
             UIManager.put("swing.boldMetal", Boolean.FALSE);

            Print_C_Receipt_HalfA4 rcpt=new Print_C_Receipt_HalfA4();
            rcpt.Autoprint();

       }
    
}
