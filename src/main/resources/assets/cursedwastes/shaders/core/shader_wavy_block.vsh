#version 150

in vec3 Position;
in vec4 Color;
in vec2 UV0;
in ivec2 UV2;
in vec3 Normal;

uniform sampler2D Sampler2;
uniform mat4 ModelViewMat;
uniform mat4 ProjMat;
uniform float GameTime;

out vec4 vertexColor;
out vec2 texCoord0;

void main() {
    float wave = sin(GameTime * 2400.0 + Position.y * 0.5) * 0.15;
    gl_Position = ProjMat * ModelViewMat * vec4(Position + vec3(wave, 0.0, wave), 1.0);
    vertexColor = Color * texelFetch(Sampler2, UV2 / 16, 0);
    texCoord0 = UV0;
}
