package notify.util;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

// 按 kind 选择映射逻辑
public final class SwitchingFunction implements Function {
   public final int kind;

   public SwitchingFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      // kind 0 hands the input back unchanged (a collector's identity finisher). Every other
      // value casts the input to DynamicScheme and gives its tertiary palette, so any other input
      // type throws ClassCastException there.
      switch (kind) {
         case 0:
            return Function.identity().apply(input);
         default:
            return ((DynamicScheme) input).tertiaryPalette;
      }
   }
}
