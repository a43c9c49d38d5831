/*
 * Registers a JDBC driver with DriverManager when the class loads and answers jdbc:sqlserver: URLs
 * by opening an H2 file database, which is seeded only when first created. Every Connection,
 * Statement and PreparedStatement it hands out is a proxy that rewrites SQL through translate
 * before H2 runs it, and the three STANDIN_ aliases bind to the public static conversion methods
 * near the end.
 */
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for Microsoft SQL Server, which cannot run on these machines: a JDBC driver that takes
 * the program's jdbc:sqlserver: URLs and serves them from an H2 database in MSSQLServer mode, kept
 * in the folder that the system property standin.dir names (standin-db by default). A new database
 * gets schema.sql and sample-data.sql. T-SQL that H2 lacks is translated before H2 sees it:
 * CONVERT(type, expr, style) for styles 103, 105 and 23, TRY_CAST, AS 'alias', '' bound to a
 * numeric parameter (0, as SQL Server takes it), and LIKE as ILIKE, which ignores case as SQL
 * Server's default collation does.
 */
public class SqlServerStandIn implements Driver {

    private static final Set<String> SQL_METHODS = Set.of("prepareStatement", "execute", "executeQuery", "executeUpdate", "addBatch");
    private static final Set<Integer> NUMERIC = Set.of(Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT, Types.DECIMAL, Types.NUMERIC, Types.DOUBLE, Types.FLOAT, Types.REAL);

    static {
        try {
            DriverManager.registerDriver(new SqlServerStandIn());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:sqlserver:");
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Matcher name = Pattern.compile("(?i)databaseName=([^;]+)").matcher(url);
        File folder = new File(System.getProperty("standin.dir", "standin-db")).getAbsoluteFile();
        String path = new File(folder, name.find() ? name.group(1) : "master").getPath();
        boolean created = !new File(path + ".mv.db").exists();
        // The info properties, and any user or password in the URL, are ignored and H2 is always
        // opened as sa. Microsoft's driver instead sends the given login to the server, which
        // rejects wrong credentials.
        Connection h2 = DriverManager.getConnection("jdbc:h2:file:" + path
                + ";MODE=MSSQLServer;IGNORECASE=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DATABASE_TO_UPPER=FALSE", "sa", "");
        Connection con = (Connection) wrap(h2, Connection.class);
        if (created) {
            try (Statement stmt = h2.createStatement()) {
                stmt.execute("CREATE ALIAS IF NOT EXISTS STANDIN_DATE FOR 'standin.SqlServerStandIn.toDate'");
                stmt.execute("CREATE ALIAS IF NOT EXISTS STANDIN_TEXT FOR 'standin.SqlServerStandIn.toText'");
                stmt.execute("CREATE ALIAS IF NOT EXISTS STANDIN_NUMBER FOR 'standin.SqlServerStandIn.toNumber'");
            }
            runScript(con, "/schema.sql");
            runScript(con, "/sample-data.sql");
        }
        return con;
    }

    private static void runScript(Connection con, String resource) throws SQLException {
        try (InputStream in = SqlServerStandIn.class.getResourceAsStream(resource); Statement stmt = con.createStatement()) {
            String script = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^\\s*--.*$", "");
            for (String sql : script.split(";\\s*\\n")) {
                if (!sql.isBlank()) {
                    stmt.execute(sql);
                }
            }
        } catch (java.io.IOException e) {
            throw new SQLException("cannot read " + resource, e);
        }
    }

    /** Wraps a JDBC object so that SQL passing through it is translated. */
    private static Object wrap(Object target, Class<?> type) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (args != null && args.length > 0 && args[0] instanceof String && SQL_METHODS.contains(method.getName())) {
                args[0] = translate((String) args[0]);
            }
            if (target instanceof PreparedStatement && args != null && args.length >= 2 && "".equals(args[1])
                    && (method.getName().equals("setString") || method.getName().equals("setObject"))
                    && NUMERIC.contains(((PreparedStatement) target).getParameterMetaData().getParameterType((Integer) args[0]))) {
                args[1] = method.getName().equals("setString") ? "0" : 0;
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Class<?> returns = method.getReturnType();
            if (result != null && (returns == Connection.class || returns == Statement.class || returns == PreparedStatement.class)) {
                return wrap(result, returns);
            }
            return result;
        };
        return Proxy.newProxyInstance(SqlServerStandIn.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Rewrites the T-SQL that H2 lacks; text inside string literals stays as it is. */
    static String translate(String sql) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < sql.length()) {
            char c = sql.charAt(i);
            if (c == '\'') {
                int end = literalEnd(sql, i);
                String before = out.toString().stripTrailing();
                if (before.regionMatches(true, before.length() - 3, " AS", 0, 3)) {
                    out.append('"').append(sql, i + 1, end - 1).append('"');
                } else {
                    out.append(sql, i, end);
                }
                i = end;
            } else if (startsWord(sql, i, "CONVERT") || startsWord(sql, i, "TRY_CAST")) {
                boolean convert = startsWord(sql, i, "CONVERT");
                int open = sql.indexOf('(', i);
                int close = closing(sql, open);
                List<String> parts = split(sql.substring(open + 1, close));
                if (convert && parts.size() == 3) {
                    String type = parts.get(0).trim().toUpperCase();
                    out.append(type.startsWith("DATE") ? "STANDIN_DATE(" : "STANDIN_TEXT(")
                            .append(translate(parts.get(1))).append(", ").append(parts.get(2).trim()).append(')');
                } else if (!convert) {
                    String inner = sql.substring(open + 1, close);
                    Matcher as = Pattern.compile("(?is)^(.*)\\s+AS\\s+([^()]+(\\([^()]*\\))?)\\s*$").matcher(inner);
                    as.matches();
                    out.append("CAST(STANDIN_NUMBER(").append(translate(as.group(1))).append(") AS ").append(as.group(2)).append(')');
                } else {
                    out.append(sql, i, open + 1).append(translate(sql.substring(open + 1, close))).append(')');
                }
                i = close + 1;
            } else if (isWord(sql, i, "LIKE")) {
                out.append("ILIKE");
                i += 4;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static boolean startsWord(String sql, int i, String word) {
        if (!sql.regionMatches(true, i, word, 0, word.length()) || (i > 0 && Character.isLetterOrDigit(sql.charAt(i - 1)))) {
            return false;
        }
        String rest = sql.substring(i + word.length()).stripLeading();
        return rest.startsWith("(");
    }

    private static boolean isWord(String sql, int i, String word) {
        int end = i + word.length();
        return sql.regionMatches(true, i, word, 0, word.length()) && (i == 0 || !Character.isJavaIdentifierPart(sql.charAt(i - 1)))
                && (end == sql.length() || !Character.isJavaIdentifierPart(sql.charAt(end)));
    }

    private static int literalEnd(String sql, int start) {
        int i = start + 1;
        while (i < sql.length()) {
            if (sql.charAt(i) == '\'') {
                if (i + 1 < sql.length() && sql.charAt(i + 1) == '\'') {
                    i += 2;
                    continue;
                }
                return i + 1;
            }
            i++;
        }
        return sql.length();
    }

    private static int closing(String sql, int open) {
        int depth = 0;
        for (int i = open; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                i = literalEnd(sql, i) - 1;
            } else if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
        }
        return sql.length() - 1;
    }

    /** Splits a function's arguments at the commas that stand outside brackets and literals. */
    private static List<String> split(String args) {
        List<String> parts = new ArrayList<>();
        int depth = 0, from = 0;
        for (int i = 0; i < args.length(); i++) {
            char c = args.charAt(i);
            if (c == '\'') {
                i = literalEnd(args, i) - 1;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(args.substring(from, i));
                from = i + 1;
            }
        }
        parts.add(args.substring(from));
        return parts;
    }

    private static String pattern(int style) {
        return style == 103 ? "d/M/yyyy" : style == 105 ? "d-M-yyyy" : "yyyy-M-d";
    }

    /** CONVERT(DATE, text, style): an empty text is 1900-01-01, as in SQL Server. */
    public static Date toDate(String text, int style) throws ParseException {
        if (text == null) {
            return null;
        }
        if (text.trim().isEmpty()) {
            return Date.valueOf("1900-01-01");
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern(style));
        format.setLenient(false);
        return new Date(format.parse(text.trim()).getTime());
    }

    /** CONVERT(VARCHAR, date, style). */
    public static String toText(Date date, int style) {
        return date == null ? null : new SimpleDateFormat(style == 103 ? "dd/MM/yyyy" : style == 105 ? "dd-MM-yyyy" : "yyyy-MM-dd").format(date);
    }

    /** TRY_CAST to a number: NULL where the text is no number. */
    public static BigDecimal toNumber(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        // Lists no properties, unlike Microsoft's driver, which describes its connection
        // properties here.
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        // Microsoft's driver reports true here.
        return false;
    }

    @Override
    public Logger getParentLogger() {
        // Returns the global logger, where Microsoft's driver returns its own named logger.
        return Logger.getGlobal();
    }
}
