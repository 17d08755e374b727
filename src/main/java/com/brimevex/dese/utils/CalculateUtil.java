/*
 * Evaluates a calculator-style expression with +, -, × and ÷, where operands may carry trailing %
 * signs, and returns the result formatted by the default-locale NumberFormat. calculate removes a
 * leading '+' and any trailing operators, then marks sign minus signs with '@' through
 * formatExpression. It splits the text into parallel operand and operator lists, folds × and ÷
 * first, then folds + and - from the left. Bad input surfaces as NumberFormatException.
 */
package com.brimevex.dese.utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class CalculateUtil {

    /**
     * An empty expression fails at charAt(0) with StringIndexOutOfBoundsException rather than
     * NumberFormatException.
     */
    public static String calculate(String expression) throws NumberFormatException {
        // A leading '+' is dropped ("+5" becomes "5"); a leading '-' stays and later becomes a
        // negative operand.
        if (expression.charAt(0) == '+') {
            expression = expression.substring(1);
            if (expression.isEmpty()) {
                throw new NumberFormatException("Expression can not be only +");
            }
        }
        if (expression.charAt(0) == '×') {
            throw new NumberFormatException("Expression can not start with ×");
        }
        if (expression.charAt(0) == '÷') {
            throw new NumberFormatException("Expression can not start with ÷");
        }
        if (expression.charAt(0) == '%') {
            throw new NumberFormatException("Expression can not start with %");
        }

        // 去除尾部的所有操作符
        int lastCharIndex = -1;
        // Walks back while characters are operators: "3+4×-" leaves lastCharIndex at 3 and is cut
        // to "3+4"; '%' is not an operator here, so "50%" keeps its percent.
        for (int i = expression.length() - 1; i >= 0; i--) {
            if (isOperateSymbol(expression.charAt(i))) {
                lastCharIndex = i;
            } else {
                break;
            }
        }
        if (lastCharIndex != -1) {
            expression = expression.substring(0, lastCharIndex);
        }

        // 将负操作数的减号替换成'@'
        expression = formatExpression(expression);
        List<Double> numberList = getNumberList(expression);
        List<Character> symbolList = getSymbolList(expression);
        // Drops the last operator when the counts are equal, restoring n operands to n-1
        // operators, the shape the folding loops index by.
        if (symbolList.size() == numberList.size()) {
            symbolList.remove(symbolList.size() - 1);
        }

        // 先乘除
        for (int i = 0; i < symbolList.size(); i++) {
            char symbol = symbolList.get(i);
            if (symbol == '×') {
                double num1 = numberList.remove(i);
                double num2 = numberList.remove(i);
                numberList.add(i, num1 * num2);
                symbolList.remove(i);
                i--;
            } else if (symbol == '÷') {
                // For ÷ followed by ×, remove(i) then remove(i+1) take the original operands i and
                // i+2 and multiply them, leaving the ÷ for the next pass: 8÷2×4 gives [32,2] with
                // [÷], then 16.
                if (i != symbolList.size() - 1 && symbolList.get(i + 1) == '×') {
                    double num1 = numberList.remove(i);
                    double num2 = numberList.remove(i + 1);
                    numberList.add(i, num1 * num2);
                    symbolList.remove(i + 1);
                } else {
                    // Both branches divide the operands at i and i+1 the same way.
                    if (i == symbolList.size() - 1) {
                        double num1 = numberList.remove(i);
                        double num2 = numberList.remove(i);
                        // Because the comparison is ==, a divisor of -0.0 also throws instead of
                        // giving infinity.
                        if (num2 == 0) {
                            throw new NumberFormatException("The dividend cannot be 0!");
                        }
                        numberList.add(i, (num1 / num2));
                        symbolList.remove(i);
                    } else {
                        double num1 = numberList.remove(i);
                        double num2 = numberList.remove(i);
                        if (num2 == 0) {
                            throw new NumberFormatException("The dividend cannot be 0!");
                        }
                        numberList.add(i, (num1 / num2));
                        symbolList.remove(i);
                    }

                }
                i--;
            }
        }

        // 再加减
        while (!symbolList.isEmpty()) {
            char symbol = symbolList.remove(0);
            double num1 = numberList.remove(0);
            double num2 = numberList.remove(0);
            numberList.add(0, (symbol == '+' ? (num1 + num2) : (num1 - num2)));
        }

        // The result uses the default locale's grouping and decimal marks and at most three
        // fraction digits, e.g. 1234.5678 becomes "1,234.568" in an English locale.
        return NumberFormat.getInstance().format(numberList.get(0));
    }

    // 将负操作数的减号替换成'@'
    private static String formatExpression(String expression) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < expression.length(); i++) {
            char ch = expression.charAt(i);
            if (ch == '-') {
                if (i == 0) {
                    builder.append('@');
                } else {
                    char lastCh = expression.charAt(i - 1);
                    if (lastCh == '+' || lastCh == '-' || lastCh == '×' || lastCh == '÷') {
                        builder.append('@');
                    } else {
                        builder.append(ch);
                    }
                }
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    // 获取数字列表
    private static List<Double> getNumberList(String expression) {
        List<Double> numberList = new ArrayList<>();
        // An empty piece, such as one between two adjacent × signs, fails at charAt(0) below.
        String[] numbers = expression.split("[+\\-×÷]");
        for (String numberStr : numbers) {
            if (numberStr.charAt(0) == '@') {
                // 还原减号
                numberStr = numberStr.replace('@', '-');
            }
            // 判断是否带%
            int percentIndex = -1;
            // Counts trailing '%' signs, and each one divides by 100: for "50%%" percentIndex is
            // 2, percentCount is 2, and the value is 50/100² = 0.005.
            for (int j = numberStr.length() - 1; j >= 0; j--) {
                if (numberStr.charAt(j) == '%') {
                    percentIndex = j;
                } else {
                    break;
                }
            }
            if (percentIndex == -1) {
                // Malformed text such as "1.2.3" throws NumberFormatException here.
                numberList.add(Double.valueOf(numberStr));
            } else {
                int percentCount = numberStr.length() - percentIndex;
                double value = Double.parseDouble(numberStr.substring(0, percentIndex));
                numberList.add(value / Math.pow(100, percentCount));
            }
        }
        return numberList;
    }

    // 获取符号列表
    private static List<Character> getSymbolList(String expression) {
        List<Character> symbolList = new ArrayList<>();
        // Splitting on runs of digits, '.', '%' and '@' leaves only the operator runs; the empty
        // leading piece is skipped, so "3×@2" gives ["", "×"] and then [×].
        String[] symbols = expression.split("[0-9.%@]+");
        for (String symbol : symbols) {
            if (!symbol.isEmpty()) {
                symbolList.add(symbol.charAt(0));
            }
        }
        return symbolList;
    }

    // 判断是否为操作符
    public static boolean isOperateSymbol(char ch) {
        if (ch == '+') {
            return true;
        }
        if (ch == '-') {
            return true;
        }
        if (ch == '×') {
            return true;
        }
        if (ch == '÷') {
            return true;
        }
        return false;
    }

}
