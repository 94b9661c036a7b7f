package notify.util;

import cn.hutool.core.stream.SimpleCollector;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// 按 kind 选择映射逻辑
public final class SwitchingFunction implements Function {
   public final int kind;

   public SwitchingFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      // kind 0 goes to SimpleCollector.a. Every other value casts the input to DynamicScheme, so
      // any other input type throws ClassCastException there.
      switch (kind) {
         case 0:
            return SimpleCollector.a(input);
         default:
            return MaterialDynamicColors.e((DynamicScheme) input);
      }
   }
}
