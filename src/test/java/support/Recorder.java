/*
 * Records the text and image sizes that code under test draws, while passing every Graphics2D call
 * on to a graphics context over a private 900x1300 image, so drawing and font metrics behave as on
 * a real surface. Each String drawString call appends the string to text and a matching rectangle
 * to boxes at the same index. The four- and six-argument drawImage calls append a size to images.
 * Tests then read all() for the whole text, or over() for the strings whose boxes overlap a chosen
 * one. Calls that change the transform or font affect later boxes, because box() reads both from
 * the same backing context.
 */
package support;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** Test helper: a Graphics2D on an image that keeps every string drawn on it. */
public class Recorder extends Graphics2D {

    /**
     * Strings drawn through the two String overloads of drawString, in drawing order. Index i here
     * and index i in boxes always come from the same call, and over() relies on that.
     */
    public final List<String> text = new ArrayList<>();
    /** Where each string of text was drawn. */
    public final List<java.awt.Rectangle> boxes = new ArrayList<>();
    /** The size of every image drawn, as "WxH". */
    public final List<String> images = new ArrayList<>();
    /**
     * Every call is forwarded here. Because it is a real image context, it supplies the font
     * metrics and transform that box() reads, so setFont, translate or setTransform calls shape
     * the recorded rectangles.
     */
    private final Graphics2D g = new BufferedImage(900, 1300, BufferedImage.TYPE_INT_RGB).createGraphics();

    /** All text drawn, one string a line. */
    public String all() {
        // Gives an empty string when nothing was drawn. Blank strings that were drawn still add
        // their own line.
        return String.join("\n", text);
    }

    /** The strings drawn over the first one that starts with start. */
    public List<String> over(String start) {
        List<String> over = new ArrayList<>();
        int i = 0;
        // Only the first match is used. With no match, i runs past the end and text.get throws
        // IndexOutOfBoundsException, so the test fails instead of getting an empty list.
        while (!text.get(i).startsWith(start)) {
            i++;
        }
        for (int j = 0; j < text.size(); j++) {
            // The reference string itself and blank strings are skipped. A string counts as over
            // when its box shares area with the reference box. Rectangle.intersects needs real
            // overlap, so boxes that only touch at an edge, or have zero width, are left out.
            if (j != i && !text.get(j).isBlank() && boxes.get(j).intersects(boxes.get(i))) {
                over.add(text.get(j));
            }
        }
        return over;
    }

    private void box(String s, float x, float y) {
        java.awt.FontMetrics fm = g.getFontMetrics();
        java.awt.geom.AffineTransform t = g.getTransform();
        text.add(s);
        // The box is built from the baseline point. Only the translation part of the current
        // transform is added, so scale and rotation are ignored, and the height is the font ascent
        // alone. Example: "Total" drawn at (100, 50) under a translation of (20, 30), with ascent
        // 12 and width 30, records Rectangle(120, 68, 30, 12), since 50 + 30 - 12 = 68.
        boxes.add(new java.awt.Rectangle((int) (x + t.getTranslateX()), (int) (y + t.getTranslateY()) - fm.getAscent(), fm.stringWidth(s), fm.getAscent()));
    }

    @Override public void scale(double a0, double a1) {
        g.scale(a0, a1);
    }
    @Override public void fill(java.awt.Shape a0) {
        g.fill(a0);
    }
    @Override public void transform(java.awt.geom.AffineTransform a0) {
        g.transform(a0);
    }
    @Override public void rotate(double a0, double a1, double a2) {
        g.rotate(a0, a1, a2);
    }
    @Override public void rotate(double a0) {
        g.rotate(a0);
    }
    @Override public boolean hit(java.awt.Rectangle a0, java.awt.Shape a1, boolean a2) {
        return g.hit(a0, a1, a2);
    }
    /**
     * Attributed text is forwarded without being recorded, so it never appears in text or boxes.
     */
    @Override public void drawString(java.text.AttributedCharacterIterator a0, int a1, int a2) {
        g.drawString(a0, a1, a2);
    }
    @Override public void drawString(String a0, float a1, float a2) {
        // Recorded before forwarding, using the transform and font in force at this moment.
        box(a0, a1, a2);
        g.drawString(a0, a1, a2);
    }
    @Override public void drawString(String a0, int a1, int a2) {
        box(a0, a1, a2);
        g.drawString(a0, a1, a2);
    }
    @Override public void drawString(java.text.AttributedCharacterIterator a0, float a1, float a2) {
        g.drawString(a0, a1, a2);
    }
    @Override public java.awt.Paint getPaint() {
        return g.getPaint();
    }
    @Override public void setPaint(java.awt.Paint a0) {
        g.setPaint(a0);
    }
    @Override public void draw(java.awt.Shape a0) {
        g.draw(a0);
    }
    @Override public boolean drawImage(java.awt.Image a0, java.awt.geom.AffineTransform a1, java.awt.image.ImageObserver a2) {
        return g.drawImage(a0, a1, a2);
    }
    @Override public void drawImage(java.awt.image.BufferedImage a0, java.awt.image.BufferedImageOp a1, int a2, int a3) {
        g.drawImage(a0, a1, a2, a3);
    }
    @Override public void drawRenderedImage(java.awt.image.RenderedImage a0, java.awt.geom.AffineTransform a1) {
        g.drawRenderedImage(a0, a1);
    }
    @Override public void drawRenderableImage(java.awt.image.renderable.RenderableImage a0, java.awt.geom.AffineTransform a1) {
        g.drawRenderableImage(a0, a1);
    }
    @Override public void drawGlyphVector(java.awt.font.GlyphVector a0, float a1, float a2) {
        // Glyph vectors are forwarded without being recorded either.
        g.drawGlyphVector(a0, a1, a2);
    }
    @Override public java.awt.GraphicsConfiguration getDeviceConfiguration() {
        return g.getDeviceConfiguration();
    }
    @Override public void setComposite(java.awt.Composite a0) {
        g.setComposite(a0);
    }
    @Override public void setStroke(java.awt.Stroke a0) {
        g.setStroke(a0);
    }
    @Override public void setRenderingHint(java.awt.RenderingHints.Key a0, Object a1) {
        g.setRenderingHint(a0, a1);
    }
    @Override public Object getRenderingHint(java.awt.RenderingHints.Key a0) {
        return g.getRenderingHint(a0);
    }
    @Override public void setRenderingHints(java.util.Map a0) {
        g.setRenderingHints(a0);
    }
    @Override public void addRenderingHints(java.util.Map a0) {
        g.addRenderingHints(a0);
    }
    @Override public java.awt.RenderingHints getRenderingHints() {
        return g.getRenderingHints();
    }
    @Override public void translate(double a0, double a1) {
        g.translate(a0, a1);
    }
    @Override public void translate(int a0, int a1) {
        g.translate(a0, a1);
    }
    @Override public void shear(double a0, double a1) {
        g.shear(a0, a1);
    }
    @Override public void setTransform(java.awt.geom.AffineTransform a0) {
        g.setTransform(a0);
    }
    @Override public java.awt.geom.AffineTransform getTransform() {
        return g.getTransform();
    }
    @Override public java.awt.Composite getComposite() {
        return g.getComposite();
    }
    @Override public void setBackground(java.awt.Color a0) {
        g.setBackground(a0);
    }
    @Override public java.awt.Color getBackground() {
        return g.getBackground();
    }
    @Override public java.awt.Stroke getStroke() {
        return g.getStroke();
    }
    @Override public void clip(java.awt.Shape a0) {
        g.clip(a0);
    }
    @Override public java.awt.font.FontRenderContext getFontRenderContext() {
        return g.getFontRenderContext();
    }
    /**
     * Returns this instead of a copy, so strings drawn through a created context land in the same
     * lists. Transform, clip and font changes made on it also stay in force here, since there is
     * only one backing context.
     */
    @Override public java.awt.Graphics create() { return this; }
    @Override public void setColor(java.awt.Color a0) {
        g.setColor(a0);
    }
    @Override public void dispose() {
        g.dispose();
    }
    @Override public java.awt.Color getColor() {
        return g.getColor();
    }
    @Override public void fillRect(int a0, int a1, int a2, int a3) {
        g.fillRect(a0, a1, a2, a3);
    }
    /**
     * This overload, and the others that take source rectangles, background colors, transforms or
     * filters, forward without recording a size.
     */
    @Override public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.image.ImageObserver a9) {
        return g.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
    }
    @Override public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.Color a5, java.awt.image.ImageObserver a6) {
        return g.drawImage(a0, a1, a2, a3, a4, a5, a6);
    }
    @Override public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.image.ImageObserver a3) {
        // Records the image's own size. With a null observer, getWidth and getHeight give -1 when
        // the size is not yet known, and that is recorded as "-1x-1".
        images.add(a0.getWidth(null) + "x" + a0.getHeight(null));
        return g.drawImage(a0, a1, a2, a3);
    }
    @Override public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.Color a3, java.awt.image.ImageObserver a4) {
        return g.drawImage(a0, a1, a2, a3, a4);
    }
    @Override public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.image.ImageObserver a5) {
        // Records the requested drawn size, not the source size, so a 100x50 image scaled to
        // 200x100 is recorded as "200x100".
        images.add(a3 + "x" + a4);
        return g.drawImage(a0, a1, a2, a3, a4, a5);
    }
    @Override public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.Color a9, java.awt.image.ImageObserver a10) {
        return g.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
    }
    @Override public void clipRect(int a0, int a1, int a2, int a3) {
        g.clipRect(a0, a1, a2, a3);
    }
    @Override public java.awt.Font getFont() {
        return g.getFont();
    }
    @Override public java.awt.FontMetrics getFontMetrics(java.awt.Font a0) {
        return g.getFontMetrics(a0);
    }
    @Override public void drawLine(int a0, int a1, int a2, int a3) {
        g.drawLine(a0, a1, a2, a3);
    }
    @Override public void drawPolygon(int[] a0, int[] a1, int a2) {
        g.drawPolygon(a0, a1, a2);
    }
    @Override public void fillPolygon(int[] a0, int[] a1, int a2) {
        g.fillPolygon(a0, a1, a2);
    }
    @Override public java.awt.Rectangle getClipBounds() {
        return g.getClipBounds();
    }
    @Override public void setPaintMode() {
        g.setPaintMode();
    }
    @Override public void setXORMode(java.awt.Color a0) {
        g.setXORMode(a0);
    }
    @Override public void setFont(java.awt.Font a0) {
        g.setFont(a0);
    }
    @Override public void setClip(java.awt.Shape a0) {
        g.setClip(a0);
    }
    @Override public void setClip(int a0, int a1, int a2, int a3) {
        g.setClip(a0, a1, a2, a3);
    }
    @Override public java.awt.Shape getClip() {
        return g.getClip();
    }
    @Override public void copyArea(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.copyArea(a0, a1, a2, a3, a4, a5);
    }
    @Override public void clearRect(int a0, int a1, int a2, int a3) {
        g.clearRect(a0, a1, a2, a3);
    }
    @Override public void drawRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.drawRoundRect(a0, a1, a2, a3, a4, a5);
    }
    @Override public void fillRoundRect(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.fillRoundRect(a0, a1, a2, a3, a4, a5);
    }
    @Override public void drawOval(int a0, int a1, int a2, int a3) {
        g.drawOval(a0, a1, a2, a3);
    }
    @Override public void fillOval(int a0, int a1, int a2, int a3) {
        g.fillOval(a0, a1, a2, a3);
    }
    @Override public void drawArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.drawArc(a0, a1, a2, a3, a4, a5);
    }
    @Override public void fillArc(int a0, int a1, int a2, int a3, int a4, int a5) {
        g.fillArc(a0, a1, a2, a3, a4, a5);
    }
    @Override public void drawPolyline(int[] a0, int[] a1, int a2) {
        g.drawPolyline(a0, a1, a2);
    }

}
