// Stand-in for Minecraft 1.21.1 (not the real class): a small SNBT parser for /summon's data tag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class TagParser {
    private final String text;
    private int pos;

    private TagParser(String text) {
        this.text = text;
    }

    /**
     * Errors come as IllegalArgumentException here; the game's parseTag throws
     * CommandSyntaxException.
     */
    public static CompoundTag parseTag(String text) {
        TagParser parser = new TagParser(text);
        CompoundTag tag = parser.compound();
        parser.skip();
        if (parser.pos != text.length()) throw parser.error("Trailing data");
        return tag;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at position " + pos + ": " + text);
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private void expect(char c) {
        skip();
        if (pos >= text.length() || text.charAt(pos) != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private boolean peek(char c) {
        skip();
        return pos < text.length() && text.charAt(pos) == c;
    }

    private CompoundTag compound() {
        expect('{');
        CompoundTag tag = new CompoundTag();
        while (!peek('}')) {
            String key = word();
            expect(':');
            tag.put(key, value());
            if (!peek('}')) expect(',');
        }
        expect('}');
        return tag;
    }

    private Object value() {
        if (peek('{')) return compound();
        // Typed arrays such as [I;1,2] are not parsed here, though the game's parser reads them as
        // int arrays.
        if (peek('[')) {
            expect('[');
            List<Object> list = new ArrayList<>();
            while (!peek(']')) {
                list.add(value());
                if (!peek(']')) expect(',');
            }
            expect(']');
            return list;
        }
        boolean quoted = peek('"') || peek('\'');
        String word = word();
        return quoted ? word : literal(word);
    }

    private String word() {
        skip();
        // Backslash escapes are not read here: a quoted string ends at the first matching quote,
        // unlike the game's parser.
        if (pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'')) {
            char quote = text.charAt(pos);
            int end = text.indexOf(quote, pos + 1);
            if (end < 0) throw error("Unclosed string");
            String s = text.substring(pos + 1, end);
            pos = end + 1;
            return s;
        }
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "._+-".indexOf(text.charAt(pos)) >= 0)) pos++;
        if (start == pos) throw error("Expected a value");
        return text.substring(start, pos);
    }

    private static Object literal(String s) {
        if (s.equals("true") || s.equals("false")) return (byte) (s.equals("true") ? 1 : 0);
        char suffix = Character.toLowerCase(s.charAt(s.length() - 1));
        String body = s.substring(0, s.length() - 1);
        try {
            switch (suffix) {
                case 'b': return Byte.parseByte(body);
                case 's': return Short.parseShort(body);
                case 'l': return Long.parseLong(body);
                case 'f': return Float.parseFloat(body);
                case 'd': return Double.parseDouble(body);
                default: return s.contains(".") ? (Object) Double.parseDouble(s) : (Object) Integer.parseInt(s);
            }
        } catch (NumberFormatException e) {
            return s;
        }
    }
}
