/*
 * Paints a grey antialiased rounded rectangle around a component and reserves 2 pixels above and
 * below and 6 at each side for it.
 */
package InfineLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import javax.swing.border.AbstractBorder;

/** A thin grey outline with rounded corners for text fields. */
public class RoundedCornerBorder extends AbstractBorder {

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Works on a copy of the Graphics so the antialias hint and colour do not leak into later
        // painting; dispose releases the copy.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.GRAY);
        // width - 1 and height - 1 keep the outline inside the bounds, because drawRoundRect
        // covers one pixel beyond its width and height.
        g2.drawRoundRect(x, y, width - 1, height - 1, 8, 8);
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(2, 6, 2, 6);
    }
}
