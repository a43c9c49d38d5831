/*
 * Opens a SQL Server JDBC connection from the InfineLib_2 settings in its constructor and creates
 * one Statement, which callers use directly and close through connection.
 */
package InfineLib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import javax.swing.JOptionPane;

/** A connection to the company's SQL Server database, with one statement to share. */
public class DbConn {

    public Connection connection;
    public Statement stmt;

    public DbConn() {
        try {
            connection = DriverManager.getConnection("jdbc:sqlserver://" + InfineLib_2.localhost
                    + ";databaseName=" + InfineLib_2.DatabaseName + ";encrypt=false", InfineLib_2.DUName, InfineLib_2.DPwd);
            stmt = connection.createStatement();
        } catch (Exception e) {
            // A failure only shows its message and leaves connection and stmt null, so a caller's
            // next con.stmt call throws NullPointerException.
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
}
